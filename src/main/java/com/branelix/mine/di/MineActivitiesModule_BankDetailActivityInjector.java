/*
 * Registers BankDetailActivity with dagger.android: the map binding stores the subcomponent
 * factory under BankDetailActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(BankDetailActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.BankDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_BankDetailActivityInjector.BankDetailActivitySubcomponent.class)
public abstract class MineActivitiesModule_BankDetailActivityInjector {
    private MineActivitiesModule_BankDetailActivityInjector() {}

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of BankDetailActivity would
     * not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BankDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BankDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BankDetailActivitySubcomponent extends AndroidInjector<BankDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankDetailActivity> {}
    }
}
