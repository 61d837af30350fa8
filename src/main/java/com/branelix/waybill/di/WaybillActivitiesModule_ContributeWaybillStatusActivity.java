/*
 * Supplies the injection path for WaybillStatusActivity. A subcomponent is declared for the
 * activity, and its factory is entered into the AndroidInjector factory map under
 * WaybillStatusActivity's class key, where the dispatching injector finds it at injection time.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.WaybillStatusActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WaybillActivitiesModule_ContributeWaybillStatusActivity.WaybillStatusActivitySubcomponent.class )
public abstract class WaybillActivitiesModule_ContributeWaybillStatusActivity {


    /**
     * A private constructor blocks instances; Dagger only reads the abstract declarations in this
     * class.
     */
    private WaybillActivitiesModule_ContributeWaybillStatusActivity() {}

    @Binds
    @IntoMap
    @ClassKey(WaybillStatusActivity.class)
    abstract AndroidInjector.Factory<?> bindWaybillStatusActivityFactory(
            WaybillStatusActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WaybillStatusActivitySubcomponent
            extends AndroidInjector<WaybillStatusActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WaybillStatusActivity> {}

    }
}
