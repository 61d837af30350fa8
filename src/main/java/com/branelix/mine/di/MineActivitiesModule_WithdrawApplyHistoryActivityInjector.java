/*
 * Registers WithdrawApplyHistoryActivity with dagger.android: the map binding stores the
 * subcomponent factory under WithdrawApplyHistoryActivity's class, and the subcomponent it builds
 * fills the activity's @Inject members through inject(WithdrawApplyHistoryActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.WithdrawApplyHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_WithdrawApplyHistoryActivityInjector.WithdrawApplyHistoryActivitySubcomponent.class)
public abstract class MineActivitiesModule_WithdrawApplyHistoryActivityInjector {
    private MineActivitiesModule_WithdrawApplyHistoryActivityInjector() {}

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of
     * WithdrawApplyHistoryActivity would not reach this factory, and no other class can share this
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(WithdrawApplyHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(WithdrawApplyHistoryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WithdrawApplyHistoryActivitySubcomponent extends AndroidInjector<WithdrawApplyHistoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WithdrawApplyHistoryActivity> {}
    }
}
