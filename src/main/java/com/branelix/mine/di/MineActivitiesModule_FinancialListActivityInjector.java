/*
 * Registers FinancialListActivity with dagger.android: the map binding stores the subcomponent
 * factory under FinancialListActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(FinancialListActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.FinancialListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_FinancialListActivityInjector.FinancialListActivitySubcomponent.class)
public abstract class MineActivitiesModule_FinancialListActivityInjector {
    /**
     * The private constructor blocks instantiation, because the module only declares abstract
     * bindings and needs no instance.
     */
    private MineActivitiesModule_FinancialListActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(FinancialListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(FinancialListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FinancialListActivitySubcomponent extends AndroidInjector<FinancialListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinancialListActivity> {}
    }
}
