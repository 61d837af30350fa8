/*
 * Declares the ForgetActivity injector subcomponent and puts its factory into Dagger's map of
 * injector factories, keyed by the activity class, so dispatching injection can find it.
 */
package com.branelix.main.di;

import com.branelix.main.view.ForgetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivitiesModule_ContributeForgetActivityInjector.ForgetActivitySubcomponent.class)
public abstract class MainActivitiesModule_ContributeForgetActivityInjector {
  private MainActivitiesModule_ContributeForgetActivityInjector() {}

  /**
   * Binds the subcomponent's factory under ForgetActivity.class; a second binding for the same key
   * would be a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgetActivity.class)
  abstract AndroidInjector.Factory<?> bindForgetActivityFactory(
      ForgetActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ForgetActivitySubcomponent extends AndroidInjector<ForgetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgetActivity> {}
  }
}
