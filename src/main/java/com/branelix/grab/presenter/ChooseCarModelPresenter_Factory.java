/*
 * Dagger Factory for ChooseCarModelPresenter. It keeps providers for the activity and the
 * GrabModel and builds a new presenter from them on each get().
 */
package com.branelix.grab.presenter;

import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.ChooseCarModelActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCarModelPresenter_Factory implements Factory<ChooseCarModelPresenter> {
  private final Provider<ChooseCarModelActivity> activityProvider;

  private final Provider<GrabModel> modelProvider;

  public ChooseCarModelPresenter_Factory(Provider<ChooseCarModelActivity> activityProvider,
      Provider<GrabModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseCarModelPresenter get() {
    // Both providers are queried on every call, so each presenter receives the instances they
    // supply at that moment.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static ChooseCarModelPresenter_Factory create(
      Provider<ChooseCarModelActivity> activityProvider, Provider<GrabModel> modelProvider) {
    return new ChooseCarModelPresenter_Factory(activityProvider, modelProvider);
  }

  public static ChooseCarModelPresenter newInstance(ChooseCarModelActivity view, GrabModel model) {
    return new ChooseCarModelPresenter(view, model);
  }
}
