/*
 * Registers MessageListActivity with dagger.android: the map binding stores the subcomponent
 * factory under MessageListActivity's class, and the subcomponent it builds fills the activity's
 * @Inject members through inject(MessageListActivity).
 */
package com.branelix.mine.di;

import com.branelix.mine.view.MessageListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineActivitiesModule_MessageListActivityInjector.MessageListActivitySubcomponent.class)
public abstract class MineActivitiesModule_MessageListActivityInjector {
    private MineActivitiesModule_MessageListActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(MessageListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MessageListActivitySubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency comes from the parent component's
     * bindings.
     */
    @Subcomponent
    public interface MessageListActivitySubcomponent extends AndroidInjector<MessageListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageListActivity> {}
    }
}
