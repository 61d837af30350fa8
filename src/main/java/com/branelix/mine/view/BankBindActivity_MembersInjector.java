/*
 * Dagger members injector for BankBindActivity. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and stores it in the activity through the
 * base activity's injector.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.BankBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankBindActivity_MembersInjector implements MembersInjector<BankBindActivity> {
  private final Provider<BankBindPresenter> presenterProvider;

  public BankBindActivity_MembersInjector(Provider<BankBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankBindActivity> create(
      Provider<BankBindPresenter> presenterProvider) {
    return new BankBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankBindActivity instance) {
    // The presenter is fetched at injection time rather than when the activity is built.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
