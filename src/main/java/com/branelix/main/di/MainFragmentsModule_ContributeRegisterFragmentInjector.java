/*
 * Declares the injector subcomponent for RegisterFragment and adds its factory to the class-keyed
 * map of injector factories. Injection of a RegisterFragment looks up this factory by class and
 * builds the subcomponent from it.
 */
package com.branelix.main.di;

import com.branelix.main.view.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentsModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeRegisterFragmentInjector {
  private MainFragmentsModule_ContributeRegisterFragmentInjector() {}

  /**
   * Map entry keyed by RegisterFragment.class that points to the subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindRegisterFragmentFactory(
      RegisterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
  }
}
