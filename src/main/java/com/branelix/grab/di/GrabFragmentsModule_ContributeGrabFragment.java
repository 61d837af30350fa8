package com.branelix.grab.di;

import com.branelix.grab.view.GrabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as an internal implementation detail. To fix errors in
 * usages of this module, fix the issues without directly referencing this module in your code.
 */
@Module(subcomponents = GrabFragmentsModule_ContributeGrabFragment.GrabFragmentSubcomponent.class
)
public abstract class GrabFragmentsModule_ContributeGrabFragment {
  /**
   * Private constructor: the module only carries bindings.
   */
  private GrabFragmentsModule_ContributeGrabFragment() {}

  /**
   * Maps GrabFragment to its injector factory in the class-keyed map used when the fragment asks
   * to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(GrabFragment.class)
  abstract AndroidInjector.Factory<?> bindGrabFragmentFactory(
      GrabFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent that performs member injection for GrabFragment.
   */
  @Subcomponent
  public interface GrabFragmentSubcomponent extends AndroidInjector<GrabFragment> {
    /**
     * The GrabFragment map entry resolves to this factory, which builds a new subcomponent each
     * time a fragment instance is injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GrabFragment> {}
  }
}
