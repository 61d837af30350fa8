/*
 * Wraps a stream with a loading indicator on the given view: it is shown when the stream is
 * subscribed and hidden once the stream completes, fails or is disposed.
 */
package com.branelix.model.handle;

import com.branelix.base.base.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.jetbrains.annotations.NotNull;

public class DialogTransformer<D> implements ObservableTransformer<D, D> {
    private final IView view;
    private final String loadingText;

    /**
     * Uses an empty loading text.
     */
    public DialogTransformer(IView view) {
        this(view, "");
    }

    public DialogTransformer(IView view, String loadingText) {
        this.view = view;
        this.loadingText = loadingText;
    }

    @NotNull
    @Override
    public ObservableSource<D> apply(Observable<D> upstream) {
        return upstream.doOnSubscribe(disposable -> {
            // A null view is allowed, and the stream then runs without any indicator.
            if (null != view) {
                view.showLoading(loadingText);
            }
        }).doFinally(() -> {
            if (null != view) {
                view.hideLoading();
            }
        });
    }
}
