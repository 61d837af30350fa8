/*
 * Dagger Factory for GrabDetailPresenter. It holds providers for the activity and the GrabModel
 * and builds a new presenter from them on each get().
 */
package com.branelix.grab.presenter;

import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.GrabDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabDetailPresenter_Factory implements Factory<GrabDetailPresenter> {
  private final Provider<GrabDetailActivity> activityProvider;

  private final Provider<GrabModel> modelProvider;

  public GrabDetailPresenter_Factory(Provider<GrabDetailActivity> activityProvider,
      Provider<GrabModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public GrabDetailPresenter get() {
    // Both providers are asked again on every call, so each presenter gets the instances supplied
    // at that moment.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static GrabDetailPresenter_Factory create(Provider<GrabDetailActivity> activityProvider,
      Provider<GrabModel> modelProvider) {
    return new GrabDetailPresenter_Factory(activityProvider, modelProvider);
  }

  public static GrabDetailPresenter newInstance(GrabDetailActivity view, GrabModel model) {
    return new GrabDetailPresenter(view, model);
  }
}
