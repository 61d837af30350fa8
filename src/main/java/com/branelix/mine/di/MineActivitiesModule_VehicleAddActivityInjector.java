/*
 * Registers VehicleAddActivity with dagger.android: the map binding stores the subcomponent
 * factory under VehicleAddActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(VehicleAddActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.VehicleAddActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_VehicleAddActivityInjector.VehicleAddActivitySubcomponent.class)
public abstract class MineActivitiesModule_VehicleAddActivityInjector {
    private MineActivitiesModule_VehicleAddActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(VehicleAddActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(VehicleAddActivitySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface VehicleAddActivitySubcomponent extends AndroidInjector<VehicleAddActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VehicleAddActivity> {}
    }
}
