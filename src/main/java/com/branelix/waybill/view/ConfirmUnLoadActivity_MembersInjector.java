/*
 * Dagger members injector that gives ConfirmUnLoadActivity its presenter by taking a value from
 * the provider each time injectMembers runs and passing it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.waybill.presenter.ConfirmUnLoadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnLoadActivity_MembersInjector implements MembersInjector<ConfirmUnLoadActivity> {

    private final Provider<ConfirmUnLoadPresenter> presenterProvider;

    public ConfirmUnLoadActivity_MembersInjector(Provider<ConfirmUnLoadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<ConfirmUnLoadActivity> create(Provider<ConfirmUnLoadPresenter> presenterProvider) {
        return new ConfirmUnLoadActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmUnLoadActivity instance) {
        // The provider is read on each injection, not stored as a resolved value.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
