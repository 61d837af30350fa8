/*
 * Fragment base that receives a presenter through support injection and registers it on the
 * fragment lifecycle, not the view lifecycle.
 */
package com.branelix.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.model.IModel;
import com.branelix.base.presenter.IPresenter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseMvpFragment<V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> extends BaseFragment<V> {

    @Inject
    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before addObserver, since mPresenter is null until then. Both happen
        // before the view and initView exist.
        AndroidSupportInjection.inject(this);
        getLifecycle().addObserver(mPresenter);
        super.onCreate(savedInstanceState);
    }





}
