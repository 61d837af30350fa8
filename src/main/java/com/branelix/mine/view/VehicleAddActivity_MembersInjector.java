/*
 * Supplies a VehicleAddActivity with its presenter. A Provider is held from create or the
 * constructor, and each injectMembers call takes one VehicleAddPresenter from it and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.VehicleAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleAddActivity_MembersInjector implements MembersInjector<VehicleAddActivity> {
  private final Provider<VehicleAddPresenter> presenterProvider;

  public VehicleAddActivity_MembersInjector(Provider<VehicleAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleAddActivity> create(
      Provider<VehicleAddPresenter> presenterProvider) {
    return new VehicleAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleAddActivity instance) {
    // The provider is read on every call, so each injected activity gets whatever instance it
    // hands out, shared or new.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
