/*
 * Base DialogFragment that applies a themed no-title style in onCreate and inflates its
 * ViewBinding by reflection in onCreateView. On each resume it lets setWindowAttributes adjust the
 * dialog window. Subclasses may opt into closing when recreated, and get throttled click streams
 * disposed at the fragment's ON_DESTROY.
 */
package com.branelix.base.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ReflectUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.branelix.base.R;
import com.branelix.base.utils.AttrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class BaseDialog<V extends ViewBinding> extends DialogFragment {

    protected V mBinding;


    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return this.<T>bindLifecycle(Lifecycle.Event.ON_DESTROY);
    }

    @StyleRes
    protected int getDialogStyle() {
        // The style resource comes from the dialog_theme_default attribute of the current theme,
        // and requireContext() needs the fragment attached.
        return AttrUtils.getResourceId(requireContext(), R.attr.dialog_theme_default);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        // A non-null savedInstanceState means this instance is a recreation, so only restored
        // dialogs are dismissed.
        if (savedInstanceState != null && closesWhenRecreated()) dismiss();
    }

    /**
     * Whether the dialog closes when the fragment manager recreates it (rotation, process
     * restore): true for a dialog whose settings and listeners live only on the instance, so a
     * recreated one would offer buttons that report nothing.
     */
    protected boolean closesWhenRecreated() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建ViewBinding
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            // Uses the fragment's getLayoutInflater() rather than the inflater argument, and
            // passes attachToParent false because the DialogFragment places the root view itself.
            // The direct superclass's first type argument must be the binding class.
            mBinding = ReflectUtils.reflect((Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0]).method("inflate", getLayoutInflater(), container, false).get();
        }
        // Fails fast when no binding was produced, rather than returning a null view.
        if (mBinding == null) {
            throw new RuntimeException("viewBinding initial failure");
        }
        return mBinding.getRoot();
    }

    /**
     * Uses the same 500 ms throttle as the activity, but disposes at the fragment's ON_DESTROY,
     * not the view's.
     */
    protected ObservableSubscribeProxy<Unit> clickView(View v) {
        return RxView.clicks(v)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle());
    }

    /**
     * Only gravity is changed, and the attributes are handed back to the window.
     */
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getDialog() is null when the fragment is not shown as a dialog. Applying the attributes
        // on every resume lets overrides take effect once the window exists.
        if (getDialog() != null) {
            setWindowAttributes(getDialog().getWindow());
        }
    }

    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }
}
