/*
 * Contributes an injector for WaybillListFragment, matched by a module that binds its subcomponent
 * factory under the fragment's class key.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.WaybillListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WaybillFragmentsModule {

    @ContributesAndroidInjector
    abstract WaybillListFragment contributeWaybillListFragment();
}
