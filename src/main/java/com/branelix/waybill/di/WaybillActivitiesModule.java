/*
 * Declares four Dagger-Android injector contributions, one for each waybill activity. Each
 * annotated abstract method is matched by a module that binds an injector factory for that
 * activity under its class key, so each activity can be field-injected when it is created.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.ConfirmLoadActivity;
import com.branelix.waybill.view.ConfirmUnLoadActivity;
import com.branelix.waybill.view.WaybillDetailActivity;
import com.branelix.waybill.view.WaybillStatusActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WaybillActivitiesModule {

    /**
     * The return type alone selects the activity; the method is never called and exists only to
     * carry the annotation.
     */
    @ContributesAndroidInjector
    abstract WaybillStatusActivity contributeWaybillStatusActivity();

    @ContributesAndroidInjector
    abstract ConfirmLoadActivity contributeConfirmLoadActivity();

    @ContributesAndroidInjector
    abstract ConfirmUnLoadActivity contributeConfirmUnLoadActivity();

    @ContributesAndroidInjector
    abstract WaybillDetailActivity contributeWaybillDetailActivity();


}
