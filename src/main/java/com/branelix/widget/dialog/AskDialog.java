/*
 * Shows a two-button question dialog inside BaseAskDialog's frame. The Builder fills fields on a
 * new instance and shows it; onViewCreated then copies those fields into the frame's title and
 * buttons and into the inner content text. In non-cancelable mode, back and outside cancel are off
 * and the close icon is hidden. Each button puts the dialog into the clicked view's tag before
 * calling its listener.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.widget.databinding.DialogAskBinding;

/**
 * Question dialog built through Builder, with a title, content, two buttons and optional
 * non-cancelable mode.
 */
public class AskDialog extends BaseAskDialog<DialogAskBinding> {
    /**
     * Default title and button texts, used when the Builder does not replace them.
     */
    private String title = "提示";
    private String content;
    private String leftText = "取消";
    private String rightText = "确认";
    /**
     * Called after the content text has been set, so it can restyle or replace the text given
     * through setContent(String).
     */
    private OnEditProvider editProvider;

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    private boolean cancelable = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvContent.setText(content);
        mBaseLayoutBinding.tvLeft.setText(leftText);
        mBaseLayoutBinding.tvRight.setText(rightText);
        mBaseLayoutBinding.tvTitle.setText(title);

        // These run after super.onViewCreated has subscribed the root and card clicks; here both
        // are subscribed again with no action, alongside setCancelable(false).
        if (!cancelable) {
            setCancelable(false);
            clickView(mBaseLayoutBinding.getRoot()).subscribe();
            clickView(mBaseLayoutBinding.layoutDialog).subscribe();
            mBaseLayoutBinding.ivClose.setVisibility(View.GONE);
        }

        if (editProvider != null) {
            editProvider.edit(mBinding.tvContent);
        }

        // Plain click listeners, set after the base class's click subscriptions on the same
        // buttons. The tag lets a listener reach this dialog through v.getTag(); with cancelable
        // false the dialog is not dismissed here, so the listener has to close it.
        mBaseLayoutBinding.tvLeft.setOnClickListener(v->{
            v.setTag(this);
            if (cancelable) dismiss();
            if (leftClickListener!=null) leftClickListener.onClick(v);
        });

        mBaseLayoutBinding.tvRight.setOnClickListener(v->{
            v.setTag(this);
            if (cancelable) dismiss();
            if (rightClickListener!=null) rightClickListener.onClick(v);
        });
    }

    /**
     * Public and without arguments so the fragment manager can recreate the dialog after a
     * rotation or a process restore.
     */
    public AskDialog() {

    }

    @Override
    protected boolean closesWhenRecreated() {
        // The Builder's texts and listeners are not restored.
        return true;
    }

    public static class Builder {
        private final AskDialog dialog;

        public Builder() {
            dialog = new AskDialog();
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable=cancelable;
            return this;
        }

        public Builder setContent(String content) { dialog.content = content; return this; }

        public Builder setContent(OnEditProvider provider){dialog.editProvider = provider;return this;}

        public Builder setLeftText(String leftText) { dialog.leftText = leftText; return this; }

        public Builder setOnLeftClickListener(View.OnClickListener listener){
            dialog.leftClickListener=listener;
            return this;
        }

        public Builder setOnRightClickListener(View.OnClickListener listener){
            dialog.rightClickListener=listener;
            return this;
        }

        public Builder setRightText(String rightText) { dialog.rightText = rightText; return this; }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * Shows the dialog with the class's simple name as the fragment tag and returns the
         * instance, for example to call dismiss later.
         */
        public AskDialog show(FragmentManager manager){
            dialog.show(manager, dialog.getClass().getSimpleName());
            return dialog;
        }
    }

    public interface OnEditProvider{
        void edit(TextView tv);
    }



}
