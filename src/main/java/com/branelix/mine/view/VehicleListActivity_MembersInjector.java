/*
 * Dagger members injector for VehicleListActivity. It keeps a presenter provider and, on
 * injectMembers, takes one presenter from it and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The static create method only wraps a provider
 * in a new injector.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.VehicleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleListActivity_MembersInjector implements MembersInjector<VehicleListActivity> {
  private final Provider<VehicleListPresenter> presenterProvider;

  public VehicleListActivity_MembersInjector(Provider<VehicleListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleListActivity> create(
      Provider<VehicleListPresenter> presenterProvider) {
    return new VehicleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleListActivity instance) {
    // get() is called on every injection, so each activity instance receives whatever the provider
    // yields at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
