/*
 * Dagger factory for SettingPresenter that keeps an activity provider and a MineModel provider.
 * get obtains both dependencies anew and returns a new presenter on each call. create only records
 * the providers, and newInstance constructs a presenter directly from an activity and a model.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.SettingActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public SettingPresenter_Factory(Provider<SettingActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(activityProvider.get(), modelProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<SettingActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new SettingPresenter_Factory(activityProvider, modelProvider);
  }

  public static SettingPresenter newInstance(SettingActivity activity, MineModel model) {
    return new SettingPresenter(activity, model);
  }
}
