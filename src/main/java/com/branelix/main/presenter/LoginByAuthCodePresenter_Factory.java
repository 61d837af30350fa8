/*
 * Dagger factory that builds a LoginByAuthCodePresenter from providers of its fragment and of
 * MainModel.
 */
package com.branelix.main.presenter;

import com.branelix.main.model.MainModel;
import com.branelix.main.view.LoginByAuthCodeFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByAuthCodePresenter_Factory implements Factory<LoginByAuthCodePresenter> {
  private final Provider<LoginByAuthCodeFragment> fragmentProvider;

  private final Provider<MainModel> modelProvider;

  public LoginByAuthCodePresenter_Factory(Provider<LoginByAuthCodeFragment> fragmentProvider,
      Provider<MainModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginByAuthCodePresenter get() {
    // Both providers are asked again on every call; this factory keeps no presenter.
    return newInstance(fragmentProvider.get(), modelProvider.get());
  }

  /**
   * create only wraps the providers; no presenter is built until get is called.
   */
  public static LoginByAuthCodePresenter_Factory create(
      Provider<LoginByAuthCodeFragment> fragmentProvider, Provider<MainModel> modelProvider) {
    return new LoginByAuthCodePresenter_Factory(fragmentProvider, modelProvider);
  }

  /**
   * Direct construction for callers that already hold the fragment and the model.
   */
  public static LoginByAuthCodePresenter newInstance(LoginByAuthCodeFragment fragment,
      MainModel mainModel) {
    return new LoginByAuthCodePresenter(fragment, mainModel);
  }
}
