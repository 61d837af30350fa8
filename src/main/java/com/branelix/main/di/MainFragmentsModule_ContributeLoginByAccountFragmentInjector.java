/*
 * Declares the injector subcomponent for LoginByAccountFragment and adds its factory to the
 * class-keyed map of injector factories, which is how a fragment of that class finds its injector
 * at runtime.
 */
package com.branelix.main.di;

import com.branelix.main.view.LoginByAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentsModule_ContributeLoginByAccountFragmentInjector.LoginByAccountFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeLoginByAccountFragmentInjector {
  private MainFragmentsModule_ContributeLoginByAccountFragmentInjector() {}

  /**
   * The key is the fragment class, so injection finds this factory by the fragment's exact runtime
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginByAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindLoginByAccountFragmentFactory(
      LoginByAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginByAccountFragmentSubcomponent extends AndroidInjector<LoginByAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginByAccountFragment> {}
  }
}
