/*
 * Registers FinancialDetailActivity with dagger.android: the map binding stores the subcomponent
 * factory under FinancialDetailActivity's class, and the subcomponent it builds fills the
 * activity's @Inject members through inject(FinancialDetailActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.FinancialDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_FinancialDetailActivityInjector.FinancialDetailActivitySubcomponent.class)
public abstract class MineActivitiesModule_FinancialDetailActivityInjector {
    private MineActivitiesModule_FinancialDetailActivityInjector() {}

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of FinancialDetailActivity
     * would not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(FinancialDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(FinancialDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FinancialDetailActivitySubcomponent extends AndroidInjector<FinancialDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinancialDetailActivity> {}
    }
}
