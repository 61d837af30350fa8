/*
 * Dagger Factory for ChooseVehiclePresenter. It holds providers for the activity and the GrabModel
 * and builds a new presenter from them on each get().
 */
package com.branelix.grab.presenter;

import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.ChooseVehicleActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseVehiclePresenter_Factory implements Factory<ChooseVehiclePresenter> {
  private final Provider<ChooseVehicleActivity> activityProvider;

  private final Provider<GrabModel> modelProvider;

  public ChooseVehiclePresenter_Factory(Provider<ChooseVehicleActivity> activityProvider,
      Provider<GrabModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseVehiclePresenter get() {
    // Both providers are asked again on every call, so the presenter receives whatever instances
    // they supply at that moment.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static ChooseVehiclePresenter_Factory create(
      Provider<ChooseVehicleActivity> activityProvider, Provider<GrabModel> modelProvider) {
    return new ChooseVehiclePresenter_Factory(activityProvider, modelProvider);
  }

  public static ChooseVehiclePresenter newInstance(ChooseVehicleActivity view, GrabModel model) {
    return new ChooseVehiclePresenter(view, model);
  }
}
