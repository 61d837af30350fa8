/*
 * Registers MineFragment with dagger.android: the map binding stores the subcomponent factory
 * under MineFragment's class, and the subcomponent it builds fills the fragment's @Inject members
 * through inject(MineFragment).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.MineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineFragmentsModule_MineFragmentInjector.MineFragmentSubcomponent.class)
public abstract class MineFragmentsModule_MineFragmentInjector {
    private MineFragmentsModule_MineFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MineFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings, such as MineModel.
     */
    @Subcomponent
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MineFragment> {}
    }
}
