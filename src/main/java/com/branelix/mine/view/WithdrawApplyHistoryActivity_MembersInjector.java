/*
 * Dagger members injector for WithdrawApplyHistoryActivity. It stores a provider of the history
 * presenter, and on injectMembers it fetches one presenter and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The static create method builds an injector
 * around a given provider.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.WithdrawApplyHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawApplyHistoryActivity_MembersInjector implements MembersInjector<WithdrawApplyHistoryActivity> {
  private final Provider<WithdrawApplyHistoryPresenter> presenterProvider;

  public WithdrawApplyHistoryActivity_MembersInjector(
      Provider<WithdrawApplyHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawApplyHistoryActivity> create(
      Provider<WithdrawApplyHistoryPresenter> presenterProvider) {
    return new WithdrawApplyHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawApplyHistoryActivity instance) {
    // The provider is asked again for each instance, so injections do not share a presenter unless
    // the provider returns one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
