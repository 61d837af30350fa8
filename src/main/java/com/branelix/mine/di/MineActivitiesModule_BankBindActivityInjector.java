/*
 * Registers BankBindActivity with dagger.android: the map binding stores the subcomponent factory
 * under BankBindActivity's class, and the subcomponent it builds fills the activity's @Inject
 * members through inject(BankBindActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.BankBindActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_BankBindActivityInjector.BankBindActivitySubcomponent.class)
public abstract class MineActivitiesModule_BankBindActivityInjector {
    private MineActivitiesModule_BankBindActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(BankBindActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BankBindActivitySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface BankBindActivitySubcomponent extends AndroidInjector<BankBindActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankBindActivity> {}
    }
}
