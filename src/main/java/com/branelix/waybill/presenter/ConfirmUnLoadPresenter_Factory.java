/*
 * Dagger Factory for ConfirmUnLoadPresenter, backed by one provider for the activity and one for
 * the model. create wraps the providers, and newInstance constructs a presenter from instances
 * already in hand.
 */
package com.branelix.waybill.presenter;

import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.ConfirmUnLoadActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmUnLoadPresenter_Factory implements Factory<ConfirmUnLoadPresenter> {
  private final Provider<ConfirmUnLoadActivity> activityProvider;

  private final Provider<WaybillModel> modelProvider;

  public ConfirmUnLoadPresenter_Factory(
      Provider<ConfirmUnLoadActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmUnLoadPresenter get() {
    // Both providers are queried again on every call, so each get returns a separate presenter.
    return new ConfirmUnLoadPresenter(activityProvider.get(), modelProvider.get());
  }

  public static ConfirmUnLoadPresenter_Factory create(
      Provider<ConfirmUnLoadActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    return new ConfirmUnLoadPresenter_Factory(activityProvider, modelProvider);
  }

  public static ConfirmUnLoadPresenter newInstance(
      ConfirmUnLoadActivity activity, WaybillModel model) {
    return new ConfirmUnLoadPresenter(activity, model);
  }
}
