/*
 * Dagger factory that builds a ForgetPresenter from providers of the activity and the model.
 * newInstance builds one directly from values the caller already has.
 */
package com.branelix.main.presenter;

import com.branelix.main.model.MainModel;
import com.branelix.main.view.ForgetActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final Provider<ForgetActivity> activityProvider;

  private final Provider<MainModel> modelProvider;

  public ForgetPresenter_Factory(Provider<ForgetActivity> activityProvider,
      Provider<MainModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPresenter get() {
    // Asks both providers on every call, so each presenter gets whatever they return at that
    // moment; a MainModel_Factory provider gives a fresh model each time.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static ForgetPresenter_Factory create(
      Provider<ForgetActivity> activityProvider, Provider<MainModel> modelProvider) {
    return new ForgetPresenter_Factory(activityProvider, modelProvider);
  }

  public static ForgetPresenter newInstance(ForgetActivity activity, MainModel mainModel) {
    return new ForgetPresenter(activity, mainModel);
  }
}
