/*
 * Shows a wheel of arbitrary objects in a bottom sheet and returns the object under the wheel when
 * the user confirms. The static show stores the list and the listener on a new instance.
 * onViewCreated wires cancel and confirm in the embedded menu layout, then hands the list to the
 * picker. Confirm maps the wheel's current position back into that same list.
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
import com.branelix.widget.databinding.DialogSelectorBinding;

import java.util.ArrayList;

public class SelectorDialog extends BaseDialog<DialogSelectorBinding> {
    private OnItemSelectListener onItemSelectListener;
    /**
     * show replaces this with the caller's list by reference. The empty default remains only when
     * show was not used.
     */
    private ArrayList<Object> items = new ArrayList<>();


    public static void show(FragmentManager manager, ArrayList<Object> items, OnItemSelectListener listener) {
        SelectorDialog dialog = new SelectorDialog();
        dialog.items = items;
        dialog.onItemSelectListener = listener;
        dialog.show(manager, SelectorDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickView(mBinding.menu.tvCancel).subscribe(unit -> dismiss());
        clickView(mBinding.menu.tvSure).subscribe(unit -> {
            dismiss();
            // The picker's position is used directly as an index into items, so the list must keep
            // the same order and size as when the picker received it.
            int position = mBinding.picker.getCurrentItemPosition();
            if (onItemSelectListener != null) {
                onItemSelectListener.select(items.get(position));
            }
        });
        // The data is set after the buttons are wired; that is safe because confirm reads the
        // position only when tapped.
        mBinding.picker.setData(items);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        super.setWindowAttributes(window);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }

    public interface OnItemSelectListener {
        /**
         * @param obj 选中的item
         */
        void select(Object obj);
    }
}
