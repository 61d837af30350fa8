/*
 * Collects the settings for a SimpleLoadPage: the loading, empty and fail callbacks, each with a
 * default, the reload listener, and the empty page's text and image. Each setter returns the
 * builder so calls can be chained, and SimpleLoadPage reads the values through the getters.
 */
package com.branelix.base.loading;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.loading.page.EmptyCallback;
import com.branelix.base.loading.page.FailCallback;
import com.branelix.base.loading.page.LoadingCallback;

public class PageBuilder {

    /**
     * Passed to LoadSir when SimpleLoadPage registers its target, so it fires when a page asks to
     * reload.
     */
    private Callback.OnReloadListener reloadListener;

    public Callback.OnReloadListener getOnReloadListener() {
        return reloadListener;
    }

    public PageBuilder setOnReloadListener(Callback.OnReloadListener l) {
        reloadListener = l;
        return this;
    }

    /**
     * SimpleLoadPage shows a page by its callback class, and it shows this callback's class first
     * by default.
     */
    private Callback loadingCallback = new LoadingCallback();

    public Callback getLoadingCallback() {
        return loadingCallback;
    }

    /**
     * Must not be null, since SimpleLoadPage calls getClass() on each callback.
     */
    public PageBuilder setLoadingCallback(@NonNull Callback loadingCallback) {
        this.loadingCallback = loadingCallback;
        return this;
    }

    private Callback emptyCallback = new EmptyCallback();

    public Callback getEmptyCallback() {
        return emptyCallback;
    }

    public PageBuilder setEmptyCallback(@NonNull Callback emptyCallback) {
        this.emptyCallback = emptyCallback;
        return this;
    }

    private Callback failCallback = new FailCallback();

    public Callback getFailCallback() {
        return failCallback;
    }

    public PageBuilder setFailCallback(@NonNull Callback failCallback) {
        this.failCallback = failCallback;
        return this;
    }

    /**
     * When null or empty, the empty page's text view is left as its layout defines it.
     */
    private String emptyText;

    public String getEmptyText() {
        return emptyText;
    }

    public PageBuilder setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    private View.OnClickListener clickListener;

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    public PageBuilder setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Zero, the default, means no image is set on the empty page.
     */
    private @DrawableRes
    int emptyRes;

    public int getEmptyRes() {
        return emptyRes;
    }

    public PageBuilder setEmptyRes(int emptyRes) {
        this.emptyRes = emptyRes;
        return this;
    }
}
