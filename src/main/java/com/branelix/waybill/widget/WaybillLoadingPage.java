/*
 * SimpleLoadPage subclass that adds nothing and passes the wrapped view and builder straight to
 * the base constructor.
 */
package com.branelix.waybill.widget;

import android.view.View;

import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;

public class WaybillLoadingPage extends SimpleLoadPage {

    public WaybillLoadingPage(View origView, PageBuilder builder) {
        super(origView, builder);
    }

}
