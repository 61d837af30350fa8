/*
 * Gives a CertificationActivity its presenter. create wraps a provider, and injectMembers takes
 * one value from it and stores it through the base activity's injector. This must happen before
 * the activity calls getPresenter().
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> presenterProvider;

  public CertificationActivity_MembersInjector(Provider<CertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(
      Provider<CertificationPresenter> presenterProvider) {
    return new CertificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
