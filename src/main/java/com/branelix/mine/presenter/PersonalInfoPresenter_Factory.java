/*
 * Dagger factory that produces PersonalInfoPresenter from an activity provider and a MineModel
 * provider. Every get call pulls both dependencies again and constructs a new presenter. create
 * merely stores the providers, and newInstance builds a presenter directly from given objects
 * without any providers.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.PersonalInfoActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<PersonalInfoActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public PersonalInfoPresenter_Factory(Provider<PersonalInfoActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    return new PersonalInfoPresenter(activityProvider.get(), modelProvider.get());
  }

  public static PersonalInfoPresenter_Factory create(
      Provider<PersonalInfoActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new PersonalInfoPresenter_Factory(activityProvider, modelProvider);
  }

  public static PersonalInfoPresenter newInstance(PersonalInfoActivity activity, MineModel model) {
    return new PersonalInfoPresenter(activity, model);
  }
}
