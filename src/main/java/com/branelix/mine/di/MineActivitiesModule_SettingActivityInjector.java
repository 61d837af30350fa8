/*
 * Registers SettingActivity with dagger.android: the map binding stores the subcomponent factory
 * under SettingActivity's class, and the subcomponent it builds fills the activity's @Inject
 * members through inject(SettingActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.SettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_SettingActivityInjector.SettingActivitySubcomponent.class)
public abstract class MineActivitiesModule_SettingActivityInjector {
    private MineActivitiesModule_SettingActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SettingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        /**
         * Each call to create(SettingActivity) builds a new subcomponent for the instance passed
         * in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingActivity> {}
    }
}
