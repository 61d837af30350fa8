/*
 * LoadSir callback page that shows the view_loading_load layout and swallows reload taps while it
 * is displayed.
 */
package com.branelix.base.loading.page;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.R;

/**
 * Deacription: 加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading_load;
    }

    /**
     * Returning true consumes the tap, so tapping this page does not reach the LoadSir reload
     * listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

}
