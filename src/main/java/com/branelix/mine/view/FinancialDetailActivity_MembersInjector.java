/*
 * Gives a FinancialDetailActivity its presenter. create wraps a provider, and injectMembers takes
 * one value from it and stores it through the base activity's injector. This must run before
 * getExtraData passes the id to getPresenter().
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.FinancialDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialDetailActivity_MembersInjector implements MembersInjector<FinancialDetailActivity> {
  private final Provider<FinancialDetailPresenter> presenterProvider;

  public FinancialDetailActivity_MembersInjector(
      Provider<FinancialDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinancialDetailActivity> create(
      Provider<FinancialDetailPresenter> presenterProvider) {
    return new FinancialDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinancialDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
