/*
 * Dagger factory for FinancialListPresenter. Each get() resolves the activity and MineModel from
 * their providers and builds a new presenter through newInstance. create and newInstance are the
 * static entry points.
 */
package com.branelix.mine.view;

import com.branelix.mine.model.MineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FinancialListPresenter_Factory implements Factory<FinancialListPresenter> {
  private final Provider<FinancialListActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public FinancialListPresenter_Factory(Provider<FinancialListActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FinancialListPresenter get() {
    // The providers are resolved on each get(), not when the factory is built, so the activity and
    // model are looked up lazily.
    return newInstance(activityProvider.get(), modelProvider.get());
  }

  public static FinancialListPresenter_Factory create(
      Provider<FinancialListActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new FinancialListPresenter_Factory(activityProvider, modelProvider);
  }

  public static FinancialListPresenter newInstance(FinancialListActivity mView, MineModel mModel) {
    return new FinancialListPresenter(mView, mModel);
  }
}
