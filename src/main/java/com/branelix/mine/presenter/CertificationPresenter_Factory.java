/*
 * Dagger factory that builds CertificationPresenter from a provider for the activity and a
 * provider for MineModel. get asks both providers afresh and constructs a new presenter on every
 * call, so nothing is cached here. create only stores the two providers, and newInstance builds a
 * presenter directly from objects already in hand.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.CertificationActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  private final Provider<CertificationActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public CertificationPresenter_Factory(Provider<CertificationActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CertificationPresenter get() {
    return new CertificationPresenter(activityProvider.get(), modelProvider.get());
  }

  public static CertificationPresenter_Factory create(
      Provider<CertificationActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new CertificationPresenter_Factory(activityProvider, modelProvider);
  }

  public static CertificationPresenter newInstance(CertificationActivity activity,
      MineModel model) {
    return new CertificationPresenter(activity, model);
  }
}
