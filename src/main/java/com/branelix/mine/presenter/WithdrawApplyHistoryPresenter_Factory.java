/*
 * Dagger factory for WithdrawApplyHistoryPresenter, keeping a provider of
 * WithdrawApplyHistoryActivity and a provider of MineModel. create wraps them. get draws one value
 * from each provider and constructs a new presenter per call, so the constructor also sets the
 * current month each time. newInstance does the same from values passed in.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.WithdrawApplyHistoryActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawApplyHistoryPresenter_Factory implements Factory<WithdrawApplyHistoryPresenter> {
  private final Provider<WithdrawApplyHistoryActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public WithdrawApplyHistoryPresenter_Factory(Provider<WithdrawApplyHistoryActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawApplyHistoryPresenter get() {
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static WithdrawApplyHistoryPresenter_Factory create(
      Provider<WithdrawApplyHistoryActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new WithdrawApplyHistoryPresenter_Factory(activityProvider, modelProvider);
  }

  public static WithdrawApplyHistoryPresenter newInstance(WithdrawApplyHistoryActivity view,
      MineModel model) {
    return new WithdrawApplyHistoryPresenter(view, model);
  }
}
