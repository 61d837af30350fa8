/*
 * Turns startActivityForResult into an Observable by using a headless Fragment for each target
 * Activity class. start finds or adds that fragment, waits for attachSubject to report attachment,
 * launches the activity and returns the result subject. onActivityResult emits the returned Intent
 * only on RESULT_OK, substituting an empty Intent for null data, and always completes the subject.
 * A cancelled launch therefore completes without emitting a value.
 */
package com.branelix.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public class ForResultHelper extends Fragment {

    //请求码
    private static final int requestCode = 0x111;

    /**
     * onAttach()执行之后发出true
     */
    private final BehaviorSubject<Boolean> attachSubject = BehaviorSubject.create();

    /**
     * onActivityResult回调信息
     */
    private PublishSubject<Intent> resultSubject = PublishSubject.create();

    /**
     * 启动意图操作.
     */
    public static Observable<Intent> start(FragmentManager manager, Class<? extends Activity> activityClass) {
        return start(manager, activityClass, null);
    }

    /**
     * onAttach()执行之后发出true
     */
    public BehaviorSubject<Boolean> getAttachSubject() {
        return this.attachSubject;
    }

    public PublishSubject<Intent> getResultSubject() {
        // After the first result, onActivityResult has completed the subject. A second launch then
        // creates a new one here; without it, the new subscriber would only receive onComplete.
        if (resultSubject == null || resultSubject.hasComplete()) {
            resultSubject = PublishSubject.create();
        }
        return resultSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            this.resultSubject.onNext(data == null ? new Intent() : data);
        }
        this.resultSubject.onComplete();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
    }

    public static Observable<Intent> start(FragmentManager manager, Class<? extends Activity> activityClass, final Bundle bundle) {
        // The tag joins both simple names, so launches of different activity classes get separate
        // fragments, while repeated launches of the same class reuse one.
        ForResultHelper forResultHelper = (ForResultHelper) manager.findFragmentByTag(ForResultHelper.class.getSimpleName() + activityClass.getSimpleName());
        if (forResultHelper == null) {
            forResultHelper = new ForResultHelper();
            manager.beginTransaction()
                    .add(forResultHelper, ForResultHelper.class.getSimpleName() + activityClass.getSimpleName())
                    .commit();
        } else if (forResultHelper.isDetached()) {
            manager.beginTransaction().attach(forResultHelper).commit();
        }
        final ForResultHelper finalForResultHelper = forResultHelper;
        return finalForResultHelper.getAttachSubject()
                .filter(aBoolean -> aBoolean)
                .take(1)
                .flatMap(aBoolean -> {
                    Intent intent = new Intent(finalForResultHelper.getActivity(), activityClass);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    // Launching from the fragment routes the result back to this fragment's
                    // onActivityResult.
                    finalForResultHelper.startActivityForResult(intent, requestCode);
                    return finalForResultHelper.getResultSubject();
                });
    }

    /**
     * 兼容6.0以下设备.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        // The Context overload emits on every API level; this overload emits only below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachSubject.onNext(true);
        }
    }
}
