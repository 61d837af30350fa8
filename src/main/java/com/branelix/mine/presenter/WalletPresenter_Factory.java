/*
 * Dagger factory that builds WalletPresenter from a WalletActivity provider and a MineModel
 * provider. create keeps the two providers. get takes one instance from each and returns a new
 * presenter on every call. newInstance constructs a presenter from a view and model passed
 * straight in.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.WalletActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final Provider<WalletActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public WalletPresenter_Factory(Provider<WalletActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static WalletPresenter_Factory create(Provider<WalletActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new WalletPresenter_Factory(activityProvider, modelProvider);
  }

  public static WalletPresenter newInstance(WalletActivity view, MineModel model) {
    return new WalletPresenter(view, model);
  }
}
