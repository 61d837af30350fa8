/*
 * Sets the presenter on a ChooseVehicleActivity through Dagger's MembersInjector contract. It asks
 * the provider for a value on each injectMembers call and stores it with the base activity's
 * injectMPresenter helper.
 */
package com.branelix.grab.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.grab.presenter.ChooseVehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseVehicleActivity_MembersInjector implements MembersInjector<ChooseVehicleActivity> {
  private final Provider<ChooseVehiclePresenter> presenterProvider;

  public ChooseVehicleActivity_MembersInjector(Provider<ChooseVehiclePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseVehicleActivity> create(
      Provider<ChooseVehiclePresenter> presenterProvider) {
    return new ChooseVehicleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseVehicleActivity instance) {
    // The provider is asked anew per injection, so how the presenter is bound decides whether
    // instances are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
