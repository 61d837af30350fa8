/*
 * Dagger Factory for WaybillStatusPresenter using providers for the activity and the model. create
 * wraps the providers, and newInstance builds a presenter from a given activity and model.
 */
package com.branelix.waybill.presenter;

import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillStatusActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillStatusPresenter_Factory implements Factory<WaybillStatusPresenter> {
  private final Provider<WaybillStatusActivity> activityProvider;

  private final Provider<WaybillModel> modelProvider;

  public WaybillStatusPresenter_Factory(
      Provider<WaybillStatusActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaybillStatusPresenter get() {
    // Each call asks both providers again and returns a newly constructed presenter.
    return new WaybillStatusPresenter(activityProvider.get(), modelProvider.get());
  }

  public static WaybillStatusPresenter_Factory create(
      Provider<WaybillStatusActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    return new WaybillStatusPresenter_Factory(activityProvider, modelProvider);
  }

  public static WaybillStatusPresenter newInstance(
      WaybillStatusActivity activity, WaybillModel model) {
    return new WaybillStatusPresenter(activity, model);
  }
}
