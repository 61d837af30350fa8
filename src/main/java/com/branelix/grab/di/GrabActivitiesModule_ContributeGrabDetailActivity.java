package com.branelix.grab.di;

import com.branelix.grab.view.GrabDetailActivity;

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
@Module(subcomponents = GrabActivitiesModule_ContributeGrabDetailActivity.GrabDetailActivitySubcomponent.class
)
public abstract class GrabActivitiesModule_ContributeGrabDetailActivity {
  /**
   * Private constructor: the module is never instantiated.
   */
  private GrabActivitiesModule_ContributeGrabDetailActivity() {}

  /**
   * Maps GrabDetailActivity to its injector factory; removing it leaves the activity uninjectable
   * at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GrabDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindGrabDetailActivityFactory(
      GrabDetailActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that injects the fields of GrabDetailActivity.
   */
  @Subcomponent
  public interface GrabDetailActivitySubcomponent extends AndroidInjector<GrabDetailActivity> {
    /**
     * The map entry for GrabDetailActivity resolves to this factory, and each create call builds a
     * new subcomponent for one activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GrabDetailActivity> {}
  }
}
