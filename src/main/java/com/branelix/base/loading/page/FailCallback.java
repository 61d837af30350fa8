/*
 * LoadSir callback page whose content view is the view_loading_failure layout; reload taps are
 * left to the base Callback.
 */
package com.branelix.base.loading.page;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.R;

/**
 * Deacription: 加载失败
 */
public class FailCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading_failure;
    }
}
