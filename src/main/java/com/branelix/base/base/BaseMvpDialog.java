/*
 * Dialog base that injects a presenter with AndroidSupportInjection and registers it as an
 * observer of the dialog fragment's lifecycle.
 */
package com.branelix.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.model.IModel;
import com.branelix.base.presenter.IPresenter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class BaseMvpDialog<V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> extends BaseDialog<V> {

    @Inject
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter is set and observing before the style is
        // applied and before a restored dialog is dismissed.
        AndroidSupportInjection.inject(this);
        getLifecycle().addObserver(mPresenter);
        super.onCreate(savedInstanceState);
    }


}
