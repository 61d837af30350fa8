/*
 * Dagger factory that creates VehicleBindPresenter from a provider of VehicleBindActivity and a
 * provider of MineModel. create stores both providers. get asks each provider for an instance and
 * constructs a fresh presenter on each call. newInstance skips the providers and calls the
 * constructor with the given view and model.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.VehicleBindActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindPresenter_Factory implements Factory<VehicleBindPresenter> {
  private final Provider<VehicleBindActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public VehicleBindPresenter_Factory(Provider<VehicleBindActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VehicleBindPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static VehicleBindPresenter_Factory create(Provider<VehicleBindActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new VehicleBindPresenter_Factory(activityProvider, modelProvider);
  }

  public static VehicleBindPresenter newInstance(VehicleBindActivity view, MineModel model) {
    return new VehicleBindPresenter(view, model);
  }
}
