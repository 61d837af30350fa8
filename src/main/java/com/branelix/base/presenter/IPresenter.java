package com.branelix.base.presenter;

import androidx.lifecycle.LifecycleObserver;

import com.branelix.base.base.IView;
import com.branelix.base.model.IModel;

/**
 * Deacription: Presenter接口规范
 */
public interface IPresenter<V extends IView, M extends IModel> extends LifecycleObserver {

}
