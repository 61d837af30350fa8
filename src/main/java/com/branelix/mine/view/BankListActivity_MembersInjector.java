/*
 * Dagger members injector for BankListActivity. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and stores it in the activity through the
 * base activity's injector.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.BankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final Provider<BankListPresenter> presenterProvider;

  public BankListActivity_MembersInjector(Provider<BankListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankListActivity> create(
      Provider<BankListPresenter> presenterProvider) {
    return new BankListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    // The presenter is taken from the provider at injection time, once for each call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
