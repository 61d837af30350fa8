/*
 * Opens the image picker or the camera and turns their activity results into Observables. Both
 * paths use a headless AlbumResultFragment: they wait until its attach subject reports true, start
 * the activity from it, then switch to its result subject, which emits the returned Intent once
 * and completes, or completes empty on cancel. The picker path reads the AlbumItem list from the
 * KEY_RESULT extra; the capture path ignores the Intent and emits the Uri that CaptureCompat
 * stored.
 */
package com.branelix.album;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.branelix.album.bean.AlbumItem;
import com.branelix.album.ui.ImagePickerActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * album open facade
 */
public class RxAlbum {

    /**
     * Stays 0 unless max or single is called; it is passed as is to
     * ImagePickerActivity.buildBundle.
     */
    private int maxCount;
    private CaptureCompat captureHelper;

    private RxAlbum() {
    }

    private Observable<ArrayList<AlbumItem>> pickImages(AlbumResultFragment fragment) {

        // The attach subject replays its latest value, so an attached fragment starts the picker
        // at once and a newly added one starts it from onAttach.
        return fragment.getAttachSubject()
                .filter(it -> it)
                .flatMap(attach -> {
                    Intent intent = new Intent(fragment.getContext(), ImagePickerActivity.class);
                    intent.putExtras(ImagePickerActivity.buildBundle(maxCount));
                    fragment.startActivityForResult(intent, 273);
                    return fragment.getResultSubject();
                }).map(it -> it.getParcelableArrayListExtra(AlbumConstants.KEY_RESULT));
    }

    /**
     * Emits the Uri the camera was told to write to, not one from the result Intent; nothing when
     * no file for the photo could be made.
     */
    private Observable<Uri> captureImage(AlbumResultFragment fragment) {
        return fragment.getAttachSubject()
                .filter(it -> it)
                .flatMap(attach -> {
                    // Kept in a field so the later filter and map can read the Uri set inside
                    // capture.
                    captureHelper = new CaptureCompat(fragment);
                    captureHelper.capture(fragment.requireContext());
                    // When the camera returns no data the subject errors; onErrorReturnItem turns
                    // that into an item so the stored Uri is still emitted.
                    return fragment.getResultSubject();
                }).onErrorReturnItem(new Intent())
                .filter(it -> captureHelper != null && captureHelper.getCurrentPhotoUri() != null)
                .map(it -> captureHelper.getCurrentPhotoUri());
    }

    private AlbumResultFragment findOrAddResultFragment(FragmentManager fragmentManager) {
        // Looked up by tag so repeated calls on one FragmentManager reuse a single result
        // fragment.
        AlbumResultFragment fragment = (AlbumResultFragment) fragmentManager.findFragmentByTag(AlbumResultFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = AlbumResultFragment.newInstance();
            // commit is asynchronous, so the fragment is not attached yet on return; this is why
            // both pipelines wait on its attach subject.
            fragmentManager.beginTransaction().add(fragment, AlbumResultFragment.class.getSimpleName()).commit();
        } else if (fragment.isDetached()){
            fragmentManager.beginTransaction().attach(fragment).commit();
        }

        return fragment;
    }

    public static RxAlbum of() {
        return new RxAlbum();
    }

    /**
     * capture image
     */
    public Observable<Uri> capture(FragmentManager fragmentManager) {
        return captureImage(findOrAddResultFragment(fragmentManager));
    }

    /**
     * set max count
     *
     * @param max max count
     */
    public RxAlbum max(int max) {
        this.maxCount = max;
        return this;
    }

    /**
     * pick single image
     */
    public RxAlbum single() {
        this.maxCount = 1;
        return this;
    }

    /**
     * open image picker
     *
     * @param fragmentManager fragment manager
     * @return result image list stream
     */
    public Observable<ArrayList<Uri>> start(FragmentManager fragmentManager) {
        // Each emitted item list becomes one ArrayList of their Uris: three picked items give
        // three Uris, an empty pick an empty list.
        return startAlbum(fragmentManager).flatMap(list -> Observable.fromIterable(list)
                .map(AlbumItem::getUri)
                .toList().toObservable())
                .map(ArrayList::new);
    }

    public Observable<ArrayList<AlbumItem>> startAlbum(FragmentManager fragmentManager) {
        return pickImages(findOrAddResultFragment(fragmentManager));
    }

}
