/*
 * Dagger members injector that gives ConfirmLoadActivity its presenter, taking a value from the
 * provider each time injectMembers runs and passing it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseMvpActivity_MembersInjector;
import com.branelix.waybill.presenter.ConfirmLoadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmLoadActivity_MembersInjector implements MembersInjector<ConfirmLoadActivity> {

    private final Provider<ConfirmLoadPresenter> presenterProvider;

    public ConfirmLoadActivity_MembersInjector(Provider<ConfirmLoadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<ConfirmLoadActivity> create(Provider<ConfirmLoadPresenter> presenterProvider) {
        return new ConfirmLoadActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmLoadActivity instance) {
        // The provider is queried here on each injection, not once at construction.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
