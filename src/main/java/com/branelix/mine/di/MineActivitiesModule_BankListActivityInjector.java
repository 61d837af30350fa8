/*
 * Registers BankListActivity with dagger.android: the map binding stores the subcomponent factory
 * under BankListActivity's class, and the subcomponent it builds fills the activity's @Inject
 * members through inject(BankListActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.BankListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_BankListActivityInjector.BankListActivitySubcomponent.class)
public abstract class MineActivitiesModule_BankListActivityInjector {
    private MineActivitiesModule_BankListActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(BankListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BankListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BankListActivitySubcomponent extends AndroidInjector<BankListActivity> {
        /**
         * Each call to create(BankListActivity) builds a new subcomponent for the instance passed
         * in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankListActivity> {}
    }
}
