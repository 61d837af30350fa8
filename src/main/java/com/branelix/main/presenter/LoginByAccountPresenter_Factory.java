/*
 * Dagger factory that produces a LoginByAccountPresenter from a fragment provider and a model
 * provider.
 */
package com.branelix.main.presenter;

import com.branelix.main.model.MainModel;
import com.branelix.main.view.LoginByAccountFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByAccountPresenter_Factory implements Factory<LoginByAccountPresenter> {
  private final Provider<LoginByAccountFragment> fragmentProvider;

  private final Provider<MainModel> modelProvider;

  public LoginByAccountPresenter_Factory(Provider<LoginByAccountFragment> fragmentProvider,
      Provider<MainModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginByAccountPresenter get() {
    // Both providers are read again on each get, and construction goes through newInstance, so get
    // and direct callers share one path.
    return newInstance(fragmentProvider.get(), modelProvider.get());
  }

  public static LoginByAccountPresenter_Factory create(
      Provider<LoginByAccountFragment> fragmentProvider, Provider<MainModel> modelProvider) {
    return new LoginByAccountPresenter_Factory(fragmentProvider, modelProvider);
  }

  /**
   * Static entry point that builds a presenter from a fragment and model the caller already has,
   * without providers.
   */
  public static LoginByAccountPresenter newInstance(LoginByAccountFragment fragment,
      MainModel mainModel) {
    return new LoginByAccountPresenter(fragment, mainModel);
  }
}
