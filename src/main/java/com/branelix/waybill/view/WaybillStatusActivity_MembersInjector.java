/*
 * Fills in the presenter of a WaybillStatusActivity for Dagger. create wraps a presenter provider,
 * and injectMembers takes one presenter from it for each injection. That presenter is passed to
 * the base activity's injector, which sets it on the instance.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.waybill.presenter.WaybillStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillStatusActivity_MembersInjector implements MembersInjector<WaybillStatusActivity> {
  private final Provider<WaybillStatusPresenter> presenterProvider;

  public WaybillStatusActivity_MembersInjector(
      Provider<WaybillStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaybillStatusActivity> create(
      Provider<WaybillStatusPresenter> presenterProvider) {
    return new WaybillStatusActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaybillStatusActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
