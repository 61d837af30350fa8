/*
 * Registers WalletActivity with dagger.android: the map binding stores the subcomponent factory
 * under WalletActivity's class, and the subcomponent it builds fills the activity's @Inject
 * members through inject(WalletActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.WalletActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_WalletActivityInjector.WalletActivitySubcomponent.class)
public abstract class MineActivitiesModule_WalletActivityInjector {
    private MineActivitiesModule_WalletActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(WalletActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(WalletActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
        /**
         * Each call to create(WalletActivity) builds a new subcomponent for the instance passed
         * in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WalletActivity> {}
    }
}
