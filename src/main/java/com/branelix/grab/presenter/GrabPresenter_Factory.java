/*
 * Dagger factory for GrabPresenter that builds it from a provider for the fragment and one for the
 * model. create wraps the two providers, and newInstance builds a presenter directly from given
 * objects.
 */
package com.branelix.grab.presenter;

import com.branelix.grab.model.GrabModel;
import com.branelix.grab.view.GrabFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabPresenter_Factory implements Factory<GrabPresenter> {
  private final Provider<GrabFragment> fragmentProvider;

  private final Provider<GrabModel> modelProvider;

  public GrabPresenter_Factory(Provider<GrabFragment> fragmentProvider,
      Provider<GrabModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public GrabPresenter get() {
    // Asks both providers on every call, so each get() returns a new presenter.
    return new GrabPresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static GrabPresenter_Factory create(Provider<GrabFragment> fragmentProvider,
      Provider<GrabModel> modelProvider) {
    return new GrabPresenter_Factory(fragmentProvider, modelProvider);
  }

  public static GrabPresenter newInstance(GrabFragment view, GrabModel model) {
    return new GrabPresenter(view, model);
  }
}
