/*
 * Dagger factory for VehicleListPresenter. It keeps providers for VehicleListActivity and
 * MineModel, which create wraps. get builds a new presenter from one value of each provider per
 * call. newInstance gives direct construction when a view and model are already available.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.VehicleListActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleListPresenter_Factory implements Factory<VehicleListPresenter> {
  private final Provider<VehicleListActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public VehicleListPresenter_Factory(Provider<VehicleListActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VehicleListPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static VehicleListPresenter_Factory create(Provider<VehicleListActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new VehicleListPresenter_Factory(activityProvider, modelProvider);
  }

  public static VehicleListPresenter newInstance(VehicleListActivity view, MineModel model) {
    return new VehicleListPresenter(view, model);
  }
}
