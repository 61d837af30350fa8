/*
 * Dagger Factory for CarrierDetailPresenter. It holds providers for the activity and the GrabModel
 * and builds a new presenter from them on each get().
 */
package com.branelix.grab.presenter;

import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.CarrierDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarrierDetailPresenter_Factory implements Factory<CarrierDetailPresenter> {
  private final Provider<CarrierDetailActivity> activityProvider;

  private final Provider<GrabModel> modelProvider;

  public CarrierDetailPresenter_Factory(Provider<CarrierDetailActivity> activityProvider,
      Provider<GrabModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarrierDetailPresenter get() {
    // Each call asks both providers again, so the presenter gets whatever activity and model
    // instances the providers supply at that moment.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static CarrierDetailPresenter_Factory create(
      Provider<CarrierDetailActivity> activityProvider, Provider<GrabModel> modelProvider) {
    return new CarrierDetailPresenter_Factory(activityProvider, modelProvider);
  }

  public static CarrierDetailPresenter newInstance(CarrierDetailActivity view, GrabModel model) {
    return new CarrierDetailPresenter(view, model);
  }
}
