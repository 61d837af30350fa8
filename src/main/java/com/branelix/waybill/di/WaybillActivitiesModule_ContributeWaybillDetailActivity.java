/*
 * Binds the injector factory for WaybillDetailActivity into the class-keyed AndroidInjector
 * factory map and declares the subcomponent behind it. Injection of that activity is routed
 * through this subcomponent, so any binding the activity needs must be reachable from the
 * enclosing component.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.WaybillDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WaybillActivitiesModule_ContributeWaybillDetailActivity.WaybillDetailActivitySubcomponent.class )
public abstract class WaybillActivitiesModule_ContributeWaybillDetailActivity {


    private WaybillActivitiesModule_ContributeWaybillDetailActivity() {}

    @Binds
    @IntoMap
    @ClassKey(WaybillDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindWaybillDetailActivityFactory(
            WaybillDetailActivitySubcomponent.Factory builder);

    /**
     * Extending AndroidInjector gives the subcomponent an inject method for WaybillDetailActivity.
     * The nested Factory's create takes the activity instance and returns that injector.
     */
    @Subcomponent
    public interface WaybillDetailActivitySubcomponent
            extends AndroidInjector<WaybillDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaybillDetailActivity> {}

    }
}
