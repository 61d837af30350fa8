/*
 * Supplies the detail screen's presenter. The provider is stored when the injector is made, and on
 * each injectMembers call a presenter is fetched and set on the activity through the base
 * activity's injector.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.waybill.presenter.WaybillDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillDetailActivity_MembersInjector implements MembersInjector<WaybillDetailActivity> {
  private final Provider<WaybillDetailPresenter> presenterProvider;

  public WaybillDetailActivity_MembersInjector(Provider<WaybillDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaybillDetailActivity> create(
      Provider<WaybillDetailPresenter> presenterProvider) {
    return new WaybillDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaybillDetailActivity instance) {
    // Asks the provider for a presenter on every call, so whether instances are shared depends on
    // the provider's binding.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
