/*
 * Stand-in for LoadSir (com.kingja.loadsir), which Maven Central does not serve: the FrameLayout
 * that takes the registered target's place and holds it, with the current callback page on top
 * of it (the target is then INVISIBLE). Pages are inflated once per layout, on first use. Calls
 * from other threads are posted to the main thread.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View successView;
    private View shownView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        // Every LoadLayout stores the same Callback instance it was given. LoadSir instead gives
        // each layout its own copy of a callback (Callback.copy()).
        callbacks.put(callback.getClass(), callback);
    }

    void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showSuccess();
                }
            });
            return;
        }
        removeShown();
        successView.setVisibility(View.VISIBLE);
    }

    void showCallback(final Class<? extends Callback> callback) {
        checkRegistered(callback);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callback);
                }
            });
            return;
        }
        View view = obtainView(callback);
        if (shownView != view) {
            removeShown();
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownView = view;
        }
        successView.setVisibility(View.INVISIBLE);
    }

    void setCallBack(final Class<? extends Callback> callback, final Transport transport) {
        checkRegistered(callback);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setCallBack(callback, transport);
                }
            });
            return;
        }
        if (transport != null) {
            transport.order(getContext(), obtainView(callback));
        }
    }

    private void checkRegistered(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.",
                    callback == null ? null : callback.getSimpleName()));
        }
    }

    private View obtainView(Class<? extends Callback> callback) {
        View view = callbackViews.get(callback);
        if (view == null) {
            view = callbacks.get(callback).createView(getContext(), this, onReloadListener);
            callbackViews.put(callback, view);
        }
        return view;
    }

    private void removeShown() {
        if (shownView != null) {
            removeView(shownView);
            shownView = null;
        }
    }
}
