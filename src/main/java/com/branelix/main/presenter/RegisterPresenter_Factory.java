/*
 * Dagger factory that builds a RegisterPresenter from a provider of the fragment and a provider of
 * MainModel.
 */
package com.branelix.main.presenter;

import com.branelix.main.model.MainModel;
import com.branelix.main.view.RegisterFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterFragment> fragmentProvider;

  private final Provider<MainModel> modelProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterFragment> fragmentProvider, Provider<MainModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call asks both providers again and constructs a new presenter; nothing is cached here.
    return newInstance(fragmentProvider.get(), modelProvider.get());
  }

  public static RegisterPresenter_Factory create(
      Provider<RegisterFragment> fragmentProvider, Provider<MainModel> modelProvider) {
    return new RegisterPresenter_Factory(fragmentProvider, modelProvider);
  }

  /**
   * Shared construction path, used by get() and usable by callers that already hold both
   * dependencies.
   */
  public static RegisterPresenter newInstance(RegisterFragment fragment, MainModel model) {
    return new RegisterPresenter(fragment, model);
  }
}
