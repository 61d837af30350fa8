package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.VehicleBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a VehicleBindActivity its presenter: each injectMembers call pulls one
 * VehicleBindPresenter from the held Provider and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
public final class VehicleBindActivity_MembersInjector implements MembersInjector<VehicleBindActivity> {
  private final Provider<VehicleBindPresenter> presenterProvider;

  public VehicleBindActivity_MembersInjector(Provider<VehicleBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VehicleBindActivity> create(
      Provider<VehicleBindPresenter> presenterProvider) {
    return new VehicleBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleBindActivity instance) {
    // The provider is read on each call, so every injected activity gets whatever instance it
    // supplies at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
