/*
 * Fills in the presenter of a WaybillListFragment for Dagger. create wraps a presenter provider,
 * and injectMembers takes one presenter from it per injection. That presenter is handed to the
 * base fragment's injector, which sets it on the instance.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseMvpFragment_MembersInjector;
import com.branelix.waybill.presenter.WayBillListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillListFragment_MembersInjector implements MembersInjector<WaybillListFragment> {
  private final Provider<WayBillListPresenter> presenterProvider;

  public WaybillListFragment_MembersInjector(Provider<WayBillListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaybillListFragment> create(
      Provider<WayBillListPresenter> presenterProvider) {
    return new WaybillListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaybillListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
