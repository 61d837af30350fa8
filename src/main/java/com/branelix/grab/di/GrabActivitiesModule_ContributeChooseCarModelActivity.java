package com.branelix.grab.di;

import com.branelix.grab.view.ChooseCarModelActivity;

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
@Module(subcomponents = GrabActivitiesModule_ContributeChooseCarModelActivity.ChooseCarModelActivitySubcomponent.class
)
public abstract class GrabActivitiesModule_ContributeChooseCarModelActivity {
  /**
   * Private constructor: never instantiated, only read for its bindings.
   */
  private GrabActivitiesModule_ContributeChooseCarModelActivity() {}

  /**
   * Registers the ChooseCarModelActivity injector factory in the class-keyed map so the activity
   * can look it up by its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseCarModelActivity.class)
  abstract AndroidInjector.Factory<?> bindChooseCarModelActivityFactory(
      ChooseCarModelActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that performs member injection for ChooseCarModelActivity.
   */
  @Subcomponent
  public interface ChooseCarModelActivitySubcomponent extends AndroidInjector<ChooseCarModelActivity> {
    /**
     * The map entry above resolves to this factory, and each create call builds a new subcomponent
     * for one ChooseCarModelActivity instance. Removing it leaves the Binds method above without a
     * source.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseCarModelActivity> {}
  }
}
