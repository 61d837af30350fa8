/*
 * Defines the injector subcomponent for LoginByAuthCodeFragment and registers its factory in the
 * map of injector factories. The map key lets Dagger Android pick this factory when a fragment of
 * that class asks to be injected.
 */
package com.branelix.main.di;

import com.branelix.main.view.LoginByAuthCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector.LoginByAuthCodeFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector {
  private MainFragmentsModule_ContributeLoginByAuthCodeFragmentInjector() {}

  /**
   * Keyed by LoginByAuthCodeFragment.class; a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginByAuthCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindLoginByAuthCodeFragmentFactory(
      LoginByAuthCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginByAuthCodeFragmentSubcomponent extends AndroidInjector<LoginByAuthCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginByAuthCodeFragment> {}
  }
}
