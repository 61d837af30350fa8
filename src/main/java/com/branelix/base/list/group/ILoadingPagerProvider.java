/*
 * Creates the loading, empty and failure pages around a target view, wired to a reload listener.
 */
package com.branelix.base.list.group;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.loading.ILoadingPage;

public interface ILoadingPagerProvider {
    ILoadingPage create(View target, Callback.OnReloadListener listener);
}
