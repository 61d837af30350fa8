/*
 * Dagger members injector for WithdrawActivity. injectMembers takes a WithdrawPresenter from the
 * stored provider and hands it to BaseMvpActivity_MembersInjector.injectMPresenter; create only
 * wraps a provider.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawActivity_MembersInjector(Provider<WithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(Provider<WithdrawPresenter> presenterProvider
      ) {
    return new WithdrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // get() runs once per injected instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
