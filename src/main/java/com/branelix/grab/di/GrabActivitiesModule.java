/*
 * Registers the feature's screens for Dagger Android member injection. For each abstract method,
 * Dagger generates a subcomponent and binds its factory into a map keyed by the activity class,
 * which injection looks up at runtime.
 */
package com.branelix.grab.di;

import com.branelix.grab.view.CarrierDetailActivity;
import com.branelix.grab.view.ChooseCarModelActivity;
import com.branelix.grab.view.ChooseVehicleActivity;
import com.branelix.grab.view.GrabDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GrabActivitiesModule {
  //竞标详情界面
  @ContributesAndroidInjector
  abstract GrabDetailActivity contributeGrabDetailActivity();

  @ContributesAndroidInjector
  abstract CarrierDetailActivity contributeCarrierDetailActivity();

  @ContributesAndroidInjector
  abstract ChooseVehicleActivity contributeChooseVehicleActivity();

  @ContributesAndroidInjector
  abstract ChooseCarModelActivity contributeChooseCarModelActivity();
}
