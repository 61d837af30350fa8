/*
 * Dagger Factory for BankBindPresenter, built from a BankBindActivity provider and a MineModel
 * provider. create wraps the two providers, and newInstance builds a presenter directly from
 * instances that are already at hand, without any provider.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.BankBindActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankBindPresenter_Factory implements Factory<BankBindPresenter> {
    private final Provider<BankBindActivity> activityProvider;

    private final Provider<MineModel> modelProvider;

    public BankBindPresenter_Factory(Provider<BankBindActivity> activityProvider, Provider<MineModel> modelProvider) {
        this.activityProvider = activityProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call pulls values from both providers and builds a new presenter; this factory caches
     * no instance.
     */
    @Override
    public BankBindPresenter get() {
        return new BankBindPresenter(activityProvider.get(), modelProvider.get());
    }

    public static BankBindPresenter_Factory create(Provider<BankBindActivity> activityProvider, Provider<MineModel> modelProvider) {
        return new BankBindPresenter_Factory(activityProvider, modelProvider);
    }

    public static BankBindPresenter newInstance(BankBindActivity activity, MineModel model) {
        return new BankBindPresenter(activity, model);
    }
}
