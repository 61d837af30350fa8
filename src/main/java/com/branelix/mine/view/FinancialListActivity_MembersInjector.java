/*
 * Dagger members injector for FinancialListActivity. Each injectMembers call takes one
 * FinancialListPresenter from the provider and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FinancialListActivity_MembersInjector implements MembersInjector<FinancialListActivity> {
  private final Provider<FinancialListPresenter> presenterProvider;

  public FinancialListActivity_MembersInjector(
      Provider<FinancialListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinancialListActivity> create(
      Provider<FinancialListPresenter> presenterProvider) {
    return new FinancialListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinancialListActivity instance) {
    // The provider is queried on every call, so whether a fresh presenter is built each time
    // depends on how that provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
