package com.branelix.grab.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.grab.presenter.CarrierDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CarrierDetailActivity. injectMembers takes a presenter from the
 * provider and hands it to the base activity's injector, which sets it on the activity.
 */
public final class CarrierDetailActivity_MembersInjector implements MembersInjector<CarrierDetailActivity> {
  private final Provider<CarrierDetailPresenter> presenterProvider;

  public CarrierDetailActivity_MembersInjector(Provider<CarrierDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarrierDetailActivity> create(
      Provider<CarrierDetailPresenter> presenterProvider) {
    return new CarrierDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarrierDetailActivity instance) {
    // Calls the provider once for each injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
