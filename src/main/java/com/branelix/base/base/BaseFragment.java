/*
 * Base fragment that inflates its ViewBinding by reflection in onCreateView. Once the view exists,
 * it runs getExtraData with the arguments, then initView and initData. It implements IView with a
 * single loading dialog and toast errors, and dismisses that dialog when the view goes. It offers
 * throttled click streams tied to the view's lifecycle.
 */
package com.branelix.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ReflectUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.branelix.base.utils.DialogUtils;
import com.branelix.base.utils.TOAST;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class BaseFragment<V extends ViewBinding> extends Fragment implements IView {

    /**
     * Replaced on every onCreateView, so it points at the current view's binding.
     */
    public V mBinding;
    private Dialog loadingDialog;

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Receives getArguments(), which is null when no arguments were set; the default does nothing.
     */
    protected void getExtraData(Bundle extras) {

    }

    @SuppressWarnings("unchecked")
    private V inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            // Takes the direct superclass's first type argument as the binding class and calls its
            // static inflate(inflater, container, false), leaving attachment to the fragment
            // manager.
            return ReflectUtils.reflect((Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0]).method("inflate", inflater, container, false).get();
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = inflateBinding(inflater, container);
        // A null binding would give no view, so creation fails fast.
        if (mBinding == null) {
            throw new RuntimeException("viewBinding initial failure");
        }
        return mBinding.getRoot();
    }


    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return this.<T>bindLifecycle(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Bound to the view's lifecycle, so the subscription ends with the view it clicks.
     */
    protected ObservableSubscribeProxy<Unit> clickView(View v) {
        // getViewLifecycleOwner() throws before onCreateView and after onDestroyView, so call this
        // only while the view exists, for example from initView.
        return RxView.clicks(v)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate so initView and initData can touch mBinding. It
        // repeats each time the view is recreated.
        getExtraData(getArguments());
        this.initView();
        this.initData();
    }

    @Override
    public void showLoading(String... msg) {
        hideLoading();
        // requireContext() throws if the fragment is detached, so call this only while attached.
        loadingDialog = DialogUtils.loading(requireContext(), msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // A loading dialog still showing would leak the host's window.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void showError(Throwable e) {
        // A null or empty message shows nothing; e itself must not be null.
        if (TextUtils.isEmpty(e.getMessage())) {
            return;
        }
        TOAST.showShort(e.getMessage());
    }

    /**
     * Bound to the fragment's own lifecycle, which can outlive its view.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }
}
