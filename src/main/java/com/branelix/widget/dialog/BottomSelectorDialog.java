/*
 * Shows a wheel list at the bottom of the screen and reports the chosen entry. The static show
 * stores the list and listener on a new instance. onViewCreated wires the menu's cancel and
 * confirm texts and loads the list into the picker. The window is widened to full width, pinned to
 * the bottom and given a slide animation.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.selector.wheel.WheelPicker;
import com.branelix.widget.R;
import com.branelix.widget.databinding.DialogBottomSelectorBinding;

import java.util.List;

public class BottomSelectorDialog extends BaseDialog<DialogBottomSelectorBinding> {

    private List data;
    private WheelPicker.OnItemSelectedListener listener;

    public static void show(FragmentManager fm, List data, WheelPicker.OnItemSelectedListener listener){
        BottomSelectorDialog dialog = new BottomSelectorDialog();
        dialog.data = data;
        dialog.listener = listener;
        dialog.show(fm,BottomSelectorDialog.class.getSimpleName());
    }

    @Override
    protected boolean closesWhenRecreated() {
        // Data and listener are not restored.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickView(mBinding.menu.tvCancel).subscribe(o->dismiss());
        // Confirm reads the picker's current position and looks the item up in the picker's own
        // data, so the listener gets the entry shown: position 2 of A, B, C gives C. Dismiss runs
        // with or without a listener.
        clickView(mBinding.menu.tvSure).subscribe(o->{
            if(listener!=null){
                int position = mBinding.picker.getCurrentItemPosition();
                Object current = mBinding.picker.getData().get(position);
                listener.onItemSelected(mBinding.picker,current,position);
            }
            dismiss();
        });
        mBinding.picker.setData(data);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        super.setWindowAttributes(window);
        // The attributes are read from the window, changed and written back with setAttributes so
        // that gravity and width take effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //底部弹出的动画
        window.setWindowAnimations(R.style.Anim_bottom2Top);
    }
}
