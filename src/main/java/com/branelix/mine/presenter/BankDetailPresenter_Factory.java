/*
 * Dagger Factory for BankDetailPresenter, built from a BankDetailActivity provider and a MineModel
 * provider. create wraps the two providers, and newInstance builds a presenter directly from
 * instances that are already at hand, without any provider.
 */
package com.branelix.mine.presenter;

import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.BankDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankDetailPresenter_Factory implements Factory<BankDetailPresenter> {
    private final Provider<BankDetailActivity> activityProvider;

    private final Provider<MineModel> modelProvider;

    public BankDetailPresenter_Factory(Provider<BankDetailActivity> activityProvider, Provider<MineModel> modelProvider) {
        this.activityProvider = activityProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call pulls values from both providers and returns a new presenter, so no BankDetail set
     * on an earlier one carries over.
     */
    @Override
    public BankDetailPresenter get() {
        return new BankDetailPresenter(activityProvider.get(), modelProvider.get());
    }

    public static BankDetailPresenter_Factory create(Provider<BankDetailActivity> activityProvider, Provider<MineModel> modelProvider) {
        return new BankDetailPresenter_Factory(activityProvider, modelProvider);
    }

    public static BankDetailPresenter newInstance(BankDetailActivity activity, MineModel model) {
        return new BankDetailPresenter(activity, model);
    }
}
