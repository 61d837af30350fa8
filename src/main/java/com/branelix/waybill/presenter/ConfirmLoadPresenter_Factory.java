/*
 * Dagger Factory that builds ConfirmLoadPresenter from a provider for the activity and a provider
 * for the model. create wraps the two providers, and newInstance builds a presenter directly from
 * ready instances.
 */
package com.branelix.waybill.presenter;

import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.ConfirmLoadActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmLoadPresenter_Factory implements Factory<ConfirmLoadPresenter> {
  private final Provider<ConfirmLoadActivity> activityProvider;

  private final Provider<WaybillModel> modelProvider;

  public ConfirmLoadPresenter_Factory(
      Provider<ConfirmLoadActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmLoadPresenter get() {
    // Each call pulls fresh values from both providers and constructs a new presenter, so no
    // instance is cached here.
    return new ConfirmLoadPresenter(activityProvider.get(), modelProvider.get());
  }

  public static ConfirmLoadPresenter_Factory create(
      Provider<ConfirmLoadActivity> activityProvider, Provider<WaybillModel> modelProvider) {
    return new ConfirmLoadPresenter_Factory(activityProvider, modelProvider);
  }

  public static ConfirmLoadPresenter newInstance(
      ConfirmLoadActivity activity, WaybillModel model) {
    return new ConfirmLoadPresenter(activity, model);
  }
}
