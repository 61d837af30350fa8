/*
 * Shows a bottom sheet with two options; each reports an integer choice to a listener and then
 * closes the sheet. The static show attaches the listener to a new instance. tvFromCurrent sends 0
 * and tvFromOrigin sends 1.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.widget.R;
import com.branelix.widget.databinding.DialogNavigationSelectorBinding;

public class NavigationSelectorDialog extends BaseDialog<DialogNavigationSelectorBinding> {
    /**
     * Null for an instance the fragment manager recreates; in that case a tap only closes the
     * sheet.
     */
    private OnSelectListener onSelectListener;

    public static void show(FragmentManager manager, OnSelectListener listener) {
        NavigationSelectorDialog dialog = new NavigationSelectorDialog();
        dialog.onSelectListener = listener;
        dialog.show(manager, NavigationSelectorDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismiss runs whether or not a listener is set, so either option always closes the sheet.
        mBinding.tvFromCurrent.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.select(0);
            }
            dismiss();
        });

        mBinding.tvFromOrigin.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.select(1);
            }
            dismiss();
        });
    }


    /**
     * type is 0 for the tvFromCurrent option and 1 for tvFromOrigin; this class sends no other
     * value.
     */
    public interface OnSelectListener {
        void select(int type);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Base attributes first, then full width at the bottom with the bottom-to-top animation.
        super.setWindowAttributes(window);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }
}
