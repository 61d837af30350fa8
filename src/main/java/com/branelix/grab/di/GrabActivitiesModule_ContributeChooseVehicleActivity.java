package com.branelix.grab.di;

import com.branelix.grab.view.ChooseVehicleActivity;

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
@Module(subcomponents = GrabActivitiesModule_ContributeChooseVehicleActivity.ChooseVehicleActivitySubcomponent.class
)
public abstract class GrabActivitiesModule_ContributeChooseVehicleActivity {
  /**
   * Private constructor: this holder only carries the bindings and is never instantiated.
   */
  private GrabActivitiesModule_ContributeChooseVehicleActivity() {}

  /**
   * Puts the ChooseVehicleActivity injector factory into the class-keyed map used to inject that
   * activity.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseVehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindChooseVehicleActivityFactory(
      ChooseVehicleActivitySubcomponent.Factory builder);

  /**
   * Per-activity subcomponent that performs member injection on ChooseVehicleActivity.
   */
  @Subcomponent
  public interface ChooseVehicleActivitySubcomponent extends AndroidInjector<ChooseVehicleActivity> {
    /**
     * The Binds method above points the ChooseVehicleActivity key at this factory, and each create
     * call builds a new subcomponent for the activity instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseVehicleActivity> {}
  }
}
