/*
 * Builds the shared ask dialog frame and places a subclass's own layout inside it. onCreateView
 * inflates the frame, reads the binding type from the subclass's generic superclass and calls that
 * binding's static inflate into the frame's container. onViewCreated then subscribes the backdrop,
 * the card and both buttons to clicks.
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
import com.branelix.widget.databinding.DialogBaseAskBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseAskDialog<V extends ViewBinding> extends BaseDialog<V> {
    protected DialogBaseAskBinding mBaseLayoutBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseLayoutBinding = DialogBaseAskBinding.inflate(inflater, container, false);
        // The subclass must extend BaseAskDialog directly with a concrete binding class, because
        // the type is read as the first type argument. For AskDialog this gives DialogAskBinding,
        // whose inflate(LayoutInflater, ViewGroup, true) puts the content into flContainer.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass != null) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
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
        // The card gets a subscription with no action, unlike the backdrop above it, which
        // dismisses.
        clickView(mBaseLayoutBinding.layoutDialog).subscribe();
        clickView(mBaseLayoutBinding.tvLeft).subscribe(o -> dismiss());
        clickView(mBaseLayoutBinding.tvRight).subscribe(o -> dismiss());
    }
}
