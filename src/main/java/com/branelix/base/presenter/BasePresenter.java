/*
 * Base presenter that holds a view and a model and observes its owner's lifecycle. ON_CREATE
 * stores the LifecycleOwner, and ON_DESTROY drops the view and model. bindLifecycle builds
 * AutoDispose converters from the stored owner, so it works only after ON_CREATE has been
 * delivered. The annotated methods run only once the presenter is registered as an observer of
 * that owner.
 */
package com.branelix.base.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.branelix.base.base.IView;
import com.branelix.base.model.IModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import static androidx.lifecycle.Lifecycle.Event.ON_CREATE;
import static androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
import static androidx.lifecycle.Lifecycle.Event.ON_RESUME;

/**
 * Deacription: Presenter的基类
 */
public class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V, M> {

    protected M mModel;
    protected V mView;
    /**
     * Set only by onCreate; it stays null until ON_CREATE arrives, and bindLifecycle throws while
     * it is null.
     */
    protected LifecycleOwner mLifecycleOwner;

    public BasePresenter(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return bindLifecycle(ON_DESTROY);
    }

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }

    @OnLifecycleEvent(ON_CREATE)
    public void onCreate(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @OnLifecycleEvent(ON_RESUME)
    public void onResume() {

    }

    /**
     * From here on getView and getModel return null, so callbacks that arrive late must check for
     * null; mLifecycleOwner is not cleared.
     */
    @OnLifecycleEvent(ON_DESTROY)
    public void onDestroy() {
        mModel = null;
        mView = null;
    }

    /**
     * Streams converted with this are disposed when the owner reaches the given event; the
     * no-argument overload passes ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        if(this.mLifecycleOwner == null){
            throw new RuntimeException("BasePresenter  mLifecycleOwner is empty");
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.mLifecycleOwner, event));
    }

}
