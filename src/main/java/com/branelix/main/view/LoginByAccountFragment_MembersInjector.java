/*
 * Dagger members injector for LoginByAccountFragment; it takes a LoginByAccountPresenter from its
 * provider and hands it to the base fragment's injector.
 */
package com.branelix.main.view;

import com.branelix.base.base.BaseMvpFragment_MembersInjector;
import com.branelix.main.presenter.LoginByAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByAccountFragment_MembersInjector implements MembersInjector<LoginByAccountFragment> {
  private final Provider<LoginByAccountPresenter> presenterProvider;

  public LoginByAccountFragment_MembersInjector(Provider<LoginByAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginByAccountFragment> create(
      Provider<LoginByAccountPresenter> presenterProvider) {
    return new LoginByAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginByAccountFragment instance) {
    // Runs once per injected fragment, using whatever presenter the provider returns at that
    // moment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
