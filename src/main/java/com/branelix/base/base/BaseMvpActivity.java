/*
 * Activity base that receives a presenter through Android injection and registers it as an
 * observer of the activity lifecycle.
 */
package com.branelix.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branelix.base.model.IModel;
import com.branelix.base.presenter.IPresenter;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public abstract class BaseMvpActivity<V extends ViewBinding, P extends IPresenter<? extends IView, ? extends IModel>> extends BaseActivity<V> {

    @Inject
    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before addObserver, since mPresenter is null until then. Both run
        // before super.onCreate calls initView and initData.
        AndroidInjection.inject(this);
        getLifecycle().addObserver(mPresenter);
        super.onCreate(savedInstanceState);
    }
}
