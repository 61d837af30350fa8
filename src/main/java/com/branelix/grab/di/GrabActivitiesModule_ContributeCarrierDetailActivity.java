package com.branelix.grab.di;

import com.branelix.grab.view.CarrierDetailActivity;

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
@Module(subcomponents = GrabActivitiesModule_ContributeCarrierDetailActivity.CarrierDetailActivitySubcomponent.class
)
public abstract class GrabActivitiesModule_ContributeCarrierDetailActivity {
  /**
   * Private constructor: the module only declares bindings.
   */
  private GrabActivitiesModule_ContributeCarrierDetailActivity() {}

  /**
   * Registers the CarrierDetailActivity injector factory under its class key; a second binding for
   * the same key would fail the map build.
   */
  @Binds
  @IntoMap
  @ClassKey(CarrierDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindCarrierDetailActivityFactory(
      CarrierDetailActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that injects the fields of CarrierDetailActivity when it is created.
   */
  @Subcomponent
  public interface CarrierDetailActivitySubcomponent extends AndroidInjector<CarrierDetailActivity> {
    /**
     * AndroidInjection takes this factory from the class-keyed map and creates one subcomponent
     * for each CarrierDetailActivity it injects. Without a Subcomponent.Factory here, the Binds
     * method above has nothing to bind.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarrierDetailActivity> {}
  }
}
