/*
 * Dagger members injector for SettingActivity. Each injectMembers call takes one SettingPresenter
 * from the provider and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.mine.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
