/*
 * Makes ConfirmUnLoadActivity injectable. It lists its subcomponent in the module annotation and
 * binds that subcomponent's factory into the class-keyed map of AndroidInjector factories. The
 * dispatching injector reads that map when the activity asks to be injected.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.ConfirmUnLoadActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WaybillActivitiesModule_ContributeConfirmUnLoadActivity.ConfirmUnLoadActivitySubcomponent.class )
public abstract class WaybillActivitiesModule_ContributeConfirmUnLoadActivity {


    private WaybillActivitiesModule_ContributeConfirmUnLoadActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ConfirmUnLoadActivity.class)
    abstract AndroidInjector.Factory<?> bindConfirmUnLoadActivityFactory(
            ConfirmUnLoadActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ConfirmUnLoadActivitySubcomponent
            extends AndroidInjector<ConfirmUnLoadActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmUnLoadActivity> {}

    }
}
