/*
 * Dagger members injector for LoginByAuthCodeFragment; it passes a LoginByAuthCodePresenter from
 * its provider to the base fragment's presenter injector.
 */
package com.branelix.main.view;

import com.branelix.base.base.BaseMvpFragment_MembersInjector;
import com.branelix.main.presenter.LoginByAuthCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByAuthCodeFragment_MembersInjector implements MembersInjector<LoginByAuthCodeFragment> {
  private final Provider<LoginByAuthCodePresenter> presenterProvider;

  public LoginByAuthCodeFragment_MembersInjector(
      Provider<LoginByAuthCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginByAuthCodeFragment> create(
      Provider<LoginByAuthCodePresenter> presenterProvider) {
    return new LoginByAuthCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginByAuthCodeFragment instance) {
    // Runs once per injected fragment, with whatever presenter the provider returns at that call.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
