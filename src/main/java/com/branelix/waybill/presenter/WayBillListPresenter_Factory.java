/*
 * Dagger Factory for WayBillListPresenter, holding providers for the fragment and the model.
 * create wraps the providers, and newInstance builds a presenter from a given fragment and model.
 */
package com.branelix.waybill.presenter;

import com.branelix.waybill.model.WaybillModel;
import com.branelix.waybill.view.WaybillListFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WayBillListPresenter_Factory implements Factory<WayBillListPresenter> {
  private final Provider<WaybillListFragment> fragmentProvider;

  private final Provider<WaybillModel> modelProvider;

  public WayBillListPresenter_Factory(
      Provider<WaybillListFragment> fragmentProvider, Provider<WaybillModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WayBillListPresenter get() {
    // Both providers are called anew each time, so every get returns a new presenter.
    return new WayBillListPresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static WayBillListPresenter_Factory create(
      Provider<WaybillListFragment> fragmentProvider, Provider<WaybillModel> modelProvider) {
    return new WayBillListPresenter_Factory(fragmentProvider, modelProvider);
  }

  public static WayBillListPresenter newInstance(WaybillListFragment fragment, WaybillModel model) {
    return new WayBillListPresenter(fragment, model);
  }
}
