/*
 * LoadSir callback page whose content view is the view_loading_empty layout.
 */
package com.branelix.base.loading.page;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.R;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading_empty;
    }

}
