/*
 * Dagger Factory for WaybillDetailPresenter built on providers for the activity and the model.
 * create wraps the providers, and newInstance constructs a presenter directly from an activity and
 * a model.
 */
package com.branelix.waybill.presenter;

import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillDetailPresenter_Factory implements Factory<WaybillDetailPresenter> {
  private final Provider<WaybillDetailActivity> activityProvider;

  private final Provider<WaybillModel> modelProvider;

  public WaybillDetailPresenter_Factory(
      Provider<WaybillDetailActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaybillDetailPresenter get() {
    // Fresh values are taken from both providers on each call, so get never hands back an earlier
    // presenter.
    return new WaybillDetailPresenter(activityProvider.get(), modelProvider.get());
  }

  public static WaybillDetailPresenter_Factory create(
      Provider<WaybillDetailActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    return new WaybillDetailPresenter_Factory(activityProvider, modelProvider);
  }

  public static WaybillDetailPresenter newInstance(
      WaybillDetailActivity activity, WaybillModel model) {
    return new WaybillDetailPresenter(activity, model);
  }
}
