/*
 * Registers a Dagger subcomponent that injects ConfirmLoadActivity. The subcomponent's factory is
 * put into the multibound map of AndroidInjector factories, keyed by the activity class. A
 * dispatching injector can then find that factory by class and inject the activity's fields.
 */
package com.branelix.waybill.di;

import com.branelix.waybill.view.ConfirmLoadActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =WaybillActivitiesModule_ContributeConfirmLoadActivity.ConfirmLoadActivitySubcomponent.class )
public abstract class WaybillActivitiesModule_ContributeConfirmLoadActivity {


    /**
     * Only abstract binding declarations live here, so the class is never instantiated.
     */
    private WaybillActivitiesModule_ContributeConfirmLoadActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ConfirmLoadActivity.class)
    abstract AndroidInjector.Factory<?> bindConfirmLoadActivityFactory(
            ConfirmLoadActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ConfirmLoadActivitySubcomponent
            extends AndroidInjector<ConfirmLoadActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmLoadActivity> {}

    }
}
