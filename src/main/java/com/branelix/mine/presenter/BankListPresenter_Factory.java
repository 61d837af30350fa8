/*
 * Dagger Factory for BankListPresenter, built from a BankListActivity provider and a MineModel
 * provider. create wraps the two providers, and newInstance builds a presenter directly from
 * instances that are already at hand, without any provider.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.BankListActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
    private final Provider<BankListActivity> activityProvider;

    private final Provider<MineModel> modelProvider;

    public BankListPresenter_Factory(Provider<BankListActivity> activityProvider, Provider<MineModel> modelProvider) {
        this.activityProvider = activityProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call pulls values from both providers and builds a new presenter; this factory caches
     * no instance.
     */
    @Override
    public BankListPresenter get() {
        return new BankListPresenter(activityProvider.get(), modelProvider.get());
    }

    public static BankListPresenter_Factory create(Provider<BankListActivity> activityProvider, Provider<MineModel> modelProvider) {
        return new BankListPresenter_Factory(activityProvider, modelProvider);
    }

    public static BankListPresenter newInstance(BankListActivity activity, MineModel model) {
        return new BankListPresenter(activity, model);
    }
}
