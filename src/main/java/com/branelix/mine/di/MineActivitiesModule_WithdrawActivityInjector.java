/*
 * Registers WithdrawActivity with dagger.android: the map binding stores the subcomponent factory
 * under WithdrawActivity's class, and the subcomponent it builds fills the activity's @Inject
 * members through inject(WithdrawActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.WithdrawActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_WithdrawActivityInjector.WithdrawActivitySubcomponent.class)
public abstract class MineActivitiesModule_WithdrawActivityInjector {
    private MineActivitiesModule_WithdrawActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(WithdrawActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(WithdrawActivitySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface WithdrawActivitySubcomponent extends AndroidInjector<WithdrawActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WithdrawActivity> {}
    }
}
