/*
 * Dagger factory that creates MessageListPresenter instances from an activity provider and a
 * MineModel provider. get queries both providers and constructs a new presenter each time it is
 * called. create just wraps the given providers, and newInstance constructs a presenter straight
 * from an activity and a model.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.MessageListActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final Provider<MessageListActivity> activityProvider;

  private final Provider<MineModel> modelProvider;

  public MessageListPresenter_Factory(Provider<MessageListActivity> activityProvider,
      Provider<MineModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListPresenter get() {
    return new MessageListPresenter(activityProvider.get(), modelProvider.get());
  }

  public static MessageListPresenter_Factory create(
      Provider<MessageListActivity> activityProvider, Provider<MineModel> modelProvider) {
    return new MessageListPresenter_Factory(activityProvider, modelProvider);
  }

  public static MessageListPresenter newInstance(MessageListActivity activity, MineModel model) {
    return new MessageListPresenter(activity, model);
  }
}
