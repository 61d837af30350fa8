/*
 * Registers PersonalInfoActivity with dagger.android: the map binding stores the subcomponent
 * factory under PersonalInfoActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(PersonalInfoActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.PersonalInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_PersonalInfoActivityInjector.PersonalInfoActivitySubcomponent.class)
public abstract class MineActivitiesModule_PersonalInfoActivityInjector {
    private MineActivitiesModule_PersonalInfoActivityInjector() {}

    /**
     * Lookup uses the instance's exact runtime class, so a subclass of PersonalInfoActivity would
     * not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PersonalInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PersonalInfoActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PersonalInfoActivitySubcomponent extends AndroidInjector<PersonalInfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PersonalInfoActivity> {}
    }
}
