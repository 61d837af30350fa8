/*
 * Dagger members injector for BankDetailActivity. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and stores it in the activity through the
 * base activity's injector.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.BankDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDetailActivity_MembersInjector implements MembersInjector<BankDetailActivity> {
  private final Provider<BankDetailPresenter> presenterProvider;

  public BankDetailActivity_MembersInjector(Provider<BankDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankDetailActivity> create(
      Provider<BankDetailPresenter> presenterProvider) {
    return new BankDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankDetailActivity instance) {
    // The presenter is taken from the provider at injection time, once for each call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
