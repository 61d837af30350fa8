/*
 * Dagger factory for FinancialDetailPresenter that holds one provider for the activity and one for
 * MineModel. Each get call pulls from both providers and returns a fresh presenter. The factory
 * never sets dFundsId, so whoever obtains the presenter must still call setDFundsId before
 * onCreate. newInstance skips the providers entirely.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.FinancialDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialDetailPresenter_Factory implements Factory<FinancialDetailPresenter> {
  private final Provider<FinancialDetailActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public FinancialDetailPresenter_Factory(Provider<FinancialDetailActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FinancialDetailPresenter get() {
    return new FinancialDetailPresenter(activityProvider.get(), modelProvider.get());
  }

  public static FinancialDetailPresenter_Factory create(
      Provider<FinancialDetailActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new FinancialDetailPresenter_Factory(activityProvider, modelProvider);
  }

  public static FinancialDetailPresenter newInstance(FinancialDetailActivity activity,
      MineModel model) {
    return new FinancialDetailPresenter(activity, model);
  }
}
