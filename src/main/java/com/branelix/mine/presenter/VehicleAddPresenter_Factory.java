/*
 * Dagger factory for VehicleAddPresenter, holding one provider for the activity and one for
 * MineModel. create wraps the two providers. get pulls a value from each provider and builds a new
 * presenter on every call. newInstance builds one directly from values already in hand.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.VehicleAddActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleAddPresenter_Factory implements Factory<VehicleAddPresenter> {
  private final Provider<VehicleAddActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public VehicleAddPresenter_Factory(Provider<VehicleAddActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VehicleAddPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static VehicleAddPresenter_Factory create(Provider<VehicleAddActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new VehicleAddPresenter_Factory(activityProvider, modelProvider);
  }

  public static VehicleAddPresenter newInstance(VehicleAddActivity view, MineModel model) {
    return new VehicleAddPresenter(view, model);
  }
}
