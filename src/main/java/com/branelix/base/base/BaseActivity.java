/*
 * Base activity that inflates its ViewBinding by reflection, then runs getExtraData, initView and
 * initData in that order from onCreate. It implements IView with one loading dialog at a time and
 * toast errors. It also offers throttled click streams that end at ON_DESTROY.
 */
package com.branelix.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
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

public abstract class BaseActivity<V extends ViewBinding> extends AppCompatActivity implements IView {

    /**
     * Set in onCreate before initView, so subclasses may use it from initView onward.
     */
    protected V mBinding;
    private Dialog loadingDialog;

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return this.<T>bindLifecycle(Lifecycle.Event.ON_DESTROY);
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Receives the intent extras, which may be null; the default does nothing.
     */
    protected void getExtraData(Bundle extras) {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);

        //创建ViewBinding
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            // Reads the first type argument of the direct superclass, so that superclass must be
            // parameterized with the binding class first, as BaseMvpActivity is. The binding's
            // static inflate(LayoutInflater) is then called.
            mBinding = ReflectUtils.reflect((Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0]).method("inflate", getLayoutInflater()).get();
            setContentView(mBinding.getRoot());
        }

        getExtraData(getIntent().getExtras());

        this.initView();
        this.initData();
    }

    /**
     * throttleFirst passes one tap per 500 ms window: taps at 0, 200 and 600 ms deliver only 0 and
     * 600.
     */
    protected ObservableSubscribeProxy<Unit> clickView(View v) {
        return RxView.clicks(v)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle());
    }

    @Override
    public void showLoading(String... msg) {
        // A dialog still showing is dismissed first, so only one stays on screen.
        hideLoading();
        loadingDialog = DialogUtils.loading(this, msg);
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
    protected void onDestroy() {
        // A loading dialog still showing would leak this activity's window.
        hideLoading();
        super.onDestroy();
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
     * Subscriptions converted with this are disposed when the activity reaches event.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }

}
