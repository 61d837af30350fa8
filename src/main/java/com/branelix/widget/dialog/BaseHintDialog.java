/*
 * Builds a one-button hint frame around a subclass's content layout. The binding class named as
 * the type argument of the subclass's direct generic superclass has its static inflate called into
 * flContainer. The backdrop dismisses on click, the card has an empty subscription, and the
 * acknowledge button dismisses and then calls mOnClickListener.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ReflectUtils;
import com.branelix.base.base.BaseDialog;
import com.branelix.widget.databinding.DialogBaseHintBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseHintDialog<V extends ViewBinding> extends BaseDialog<V> {

    protected DialogBaseHintBinding mBaseLayoutBinding;

    /**
     * Optional; set by subclasses and called with tvKnow as its view after dismiss.
     */
    protected View.OnClickListener mOnClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseLayoutBinding = DialogBaseHintBinding.inflate(inflater, container, false);
        Type superclass = getClass().getGenericSuperclass();
        if (superclass != null) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            // attachToParent is true, so the binding's own inflate adds the content into
            // flContainer and only the frame root is returned below.
            mBinding = ReflectUtils.reflect((Class<?>) type).method("inflate", getLayoutInflater(), mBaseLayoutBinding.flContainer, true).get();
        }

        if (mBinding == null) {
            throw new RuntimeException("viewBinding initial failure");
        }

        return mBaseLayoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickView(mBaseLayoutBinding.getRoot()).subscribe(o -> this.dismiss());
        clickView(mBaseLayoutBinding.layoutDialog).subscribe();
        clickView(mBaseLayoutBinding.tvKnow).subscribe(o -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(mBaseLayoutBinding.tvKnow);
            }
        });
    }
}
