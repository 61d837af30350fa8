/*
 * Shows a reminder dialog with two actions, add and bind, reported back through the nested
 * OnClickListener interface. show stores the listener on a fresh instance and attaches it to the
 * FragmentManager. onViewCreated subscribes to click streams so that a tap on the root area or on
 * either action closes the dialog.
 */
package com.branelix.mine.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.mine.databinding.DialogVehicleRemindBinding;

public class VehicleRemindDialog extends BaseDialog<DialogVehicleRemindBinding> {
    private OnClickListener listener;

    public interface OnClickListener {
        void add();

        void bind();
    }

    public static void show(FragmentManager manager, OnClickListener listener) {
        VehicleRemindDialog dialog = new VehicleRemindDialog();
        dialog.listener = listener;
        dialog.show(manager, VehicleRemindDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickView(mBinding.getRoot()).subscribe(unit -> dismiss());
        // The empty subscription gives the content layout its own click handler, so taps inside it
        // stop there instead of reaching the root's dismiss.
        clickView(mBinding.layoutDialog).subscribe();
        clickView(mBinding.tvVehicleAdd).subscribe(unit -> {
            // The listener may be null; the dialog closes either way.
            if (listener != null) listener.add();
            dismiss();
        });
        clickView(mBinding.tvVehicleBind).subscribe(unit -> {
            if (listener != null) listener.bind();
            dismiss();
        });
    }
}
