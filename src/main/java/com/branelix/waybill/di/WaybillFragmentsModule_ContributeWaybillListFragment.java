/*
 * Provides the per-fragment injection wiring for WaybillListFragment. The fragment's subcomponent
 * factory is stored in the class-keyed AndroidInjector factory map, so fragment injection looks up
 * the entry by the fragment's class and runs that subcomponent's inject.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.WaybillListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Wires the subcomponent for WaybillListFragment.
 */
@Module(subcomponents =WaybillFragmentsModule_ContributeWaybillListFragment.WaybillListFragmentSubcomponent.class )
public abstract class WaybillFragmentsModule_ContributeWaybillListFragment {


    private WaybillFragmentsModule_ContributeWaybillListFragment() {}

    /**
     * The ClassKey must name the same class the subcomponent injects, or the lookup by the
     * fragment's class finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(WaybillListFragment.class)
    abstract AndroidInjector.Factory<?> bindWaybillListFragmentFactory(
            WaybillListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WaybillListFragmentSubcomponent
            extends AndroidInjector<WaybillListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaybillListFragment> {}

    }
}
