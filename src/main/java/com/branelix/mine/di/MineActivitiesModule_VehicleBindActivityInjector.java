/*
 * Registers VehicleBindActivity with dagger.android: the map binding stores the subcomponent
 * factory under VehicleBindActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(VehicleBindActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.VehicleBindActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_VehicleBindActivityInjector.VehicleBindActivitySubcomponent.class)
public abstract class MineActivitiesModule_VehicleBindActivityInjector {
    private MineActivitiesModule_VehicleBindActivityInjector() {}

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of VehicleBindActivity would
     * not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(VehicleBindActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(VehicleBindActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VehicleBindActivitySubcomponent extends AndroidInjector<VehicleBindActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VehicleBindActivity> {}
    }
}
