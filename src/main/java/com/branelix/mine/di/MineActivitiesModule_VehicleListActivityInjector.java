/*
 * Registers VehicleListActivity with dagger.android: the map binding stores the subcomponent
 * factory under VehicleListActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(VehicleListActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.VehicleListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_VehicleListActivityInjector.VehicleListActivitySubcomponent.class)
public abstract class MineActivitiesModule_VehicleListActivityInjector {
    /**
     * The private constructor blocks instantiation, because the module only declares abstract
     * bindings and needs no instance.
     */
    private MineActivitiesModule_VehicleListActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(VehicleListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(VehicleListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VehicleListActivitySubcomponent extends AndroidInjector<VehicleListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VehicleListActivity> {}
    }
}
