/*
 * Stand-in for LoadSir (com.kingja.loadsir), which Maven Central does not serve: the handle of one
 * registration, switching its LoadLayout between the target (success) and the callback pages.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /**
     * Shows the registered target and hides any callback page.
     */
    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * Runs transport on that callback's view (created now if it was never shown).
     */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }
}
