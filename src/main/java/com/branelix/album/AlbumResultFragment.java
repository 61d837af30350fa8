package com.branelix.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * activity result callback
 */
public class AlbumResultFragment extends Fragment {

    /**
     * Emits exactly one result Intent per request, then completes.
     */
    PublishSubject<Intent> resultSubject = PublishSubject.create();
    /**
     * Replays the last attach state so subscribers arriving after onAttach still start the
     * request.
     */
    BehaviorSubject<Boolean> attachSubject = BehaviorSubject.create();

    public static AlbumResultFragment newInstance() {
        return new AlbumResultFragment();
    }

    public BehaviorSubject<Boolean> getAttachSubject() {
        return attachSubject;
    }

    public PublishSubject<Intent> getResultSubject() {
        // A completed or failed subject cannot emit again, so a fresh one is created for each new
        // request.
        if (resultSubject == null || resultSubject.hasComplete() || resultSubject.hasThrowable()) {
            resultSubject = PublishSubject.create();
        }

        return resultSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results end the stream with no item; the next request renews it.
        if (resultCode != Activity.RESULT_OK) { resultSubject.onComplete(); return; }

        if (data != null) {
            resultSubject.onNext(data);
            resultSubject.onComplete();
        } else {
            // An OK result without data ends the stream with an error instead of completing.
            resultSubject.onError(new RuntimeException("empty data"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
    }
}
