/*
 * Stand-in for LoadSir (com.kingja.loadsir), which Maven Central does not serve: the base class of
 * a page (loading, empty, failed ...) shown over a registered view. A subclass names its layout in
 * onCreateView(); each registration inflates its own copy of that layout (see core.LoadLayout), so
 * one Callback instance may serve many registrations.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The layout resource of this page.
     */
    protected abstract int onCreateView();

    /**
     * Called once, right after this page's view has been inflated for a registration.
     */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called when the page is tapped; returning true consumes the tap, so the registration's
     * reload listener is not called.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Inflates this page for one registration (without attaching it to parent), runs
     * onViewCreate and makes a tap call onReloadEvent and then, unless consumed, the listener.
     * Used by core.LoadLayout.
     */
    public View createView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        onViewCreate(context, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, view)) {
                    return;
                }
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }
}
