/*
 * Sets a GrabDetailActivity's presenter for Dagger. It takes a value from the provider on every
 * injectMembers call and stores it through the shared BaseMvpActivity injector helper.
 */
package com.branelix.grab.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.grab.presenter.GrabDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabDetailActivity_MembersInjector implements MembersInjector<GrabDetailActivity> {
  private final Provider<GrabDetailPresenter> presenterProvider;

  public GrabDetailActivity_MembersInjector(Provider<GrabDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GrabDetailActivity> create(
      Provider<GrabDetailPresenter> presenterProvider) {
    return new GrabDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GrabDetailActivity instance) {
    // The provider is asked anew per call, so whether the presenter is shared depends on how it is
    // bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
