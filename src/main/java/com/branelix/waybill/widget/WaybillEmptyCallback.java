/*
 * LoadSir empty-state page for waybill lists; it inflates its own layout, and its action button
 * posts a GrabPageEvent on the default EventBus instead of reloading.
 */
package com.branelix.waybill.widget;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.branelix.waybill.R;
import com.branelix.widget.bean.GrabPageEvent;

import org.greenrobot.eventbus.EventBus;

public class WaybillEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading_empty_waybill;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        view.findViewById(R.id.tvAction).setOnClickListener(v -> EventBus.getDefault().post(new GrabPageEvent()));
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the tap on the page, so LoadSir does not invoke its reload
        // listener.
        return true;
    }
}
