/*
 * Dagger factory that creates WithdrawPresenter from providers of WithdrawActivity and MineModel.
 * create stores the providers. get requests a view and model from them and returns a newly
 * constructed presenter each time. newInstance calls the constructor directly with given
 * arguments.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.WithdrawActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<WithdrawActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public WithdrawPresenter_Factory(Provider<WithdrawActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static WithdrawPresenter_Factory create(Provider<WithdrawActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    return new WithdrawPresenter_Factory(activityProvider, modelProvider);
  }

  public static WithdrawPresenter newInstance(WithdrawActivity view, MineModel model) {
    return new WithdrawPresenter(view, model);
  }
}
