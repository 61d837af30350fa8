package com.branelix.grab.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.grab.presenter.ChooseCarModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ChooseCarModelActivity. injectMembers takes a presenter from the
 * provider and hands it to the base activity's injector, which sets it on the activity.
 */
public final class ChooseCarModelActivity_MembersInjector implements MembersInjector<ChooseCarModelActivity> {
  private final Provider<ChooseCarModelPresenter> presenterProvider;

  public ChooseCarModelActivity_MembersInjector(
      Provider<ChooseCarModelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCarModelActivity> create(
      Provider<ChooseCarModelPresenter> presenterProvider) {
    return new ChooseCarModelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCarModelActivity instance) {
    // Calls the provider once for each injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
