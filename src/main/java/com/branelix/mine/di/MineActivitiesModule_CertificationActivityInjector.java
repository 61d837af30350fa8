/*
 * Registers CertificationActivity with dagger.android: the map binding stores the subcomponent
 * factory under CertificationActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(CertificationActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.CertificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_CertificationActivityInjector.CertificationActivitySubcomponent.class)
public abstract class MineActivitiesModule_CertificationActivityInjector {
    private MineActivitiesModule_CertificationActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(CertificationActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(CertificationActivitySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface CertificationActivitySubcomponent extends AndroidInjector<CertificationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CertificationActivity> {}
    }
}
