/*
 * Dagger factory for MinePresenter, built from a fragment provider and a MineModel provider. get
 * reads both providers and creates a new presenter on every call. create stores the providers, and
 * newInstance builds a presenter from an already available fragment and model.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.MineFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineFragment> fragmentProvider;

  private final Provider<MineModel> modelProvider;

  public MinePresenter_Factory(Provider<MineFragment> fragmentProvider,
      Provider<MineModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static MinePresenter_Factory create(Provider<MineFragment> fragmentProvider,
      Provider<MineModel> modelProvider) {
    return new MinePresenter_Factory(fragmentProvider, modelProvider);
  }

  public static MinePresenter newInstance(MineFragment fragment, MineModel model) {
    return new MinePresenter(fragment, model);
  }
}
