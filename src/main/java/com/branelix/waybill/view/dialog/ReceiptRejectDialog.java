/*
 * Shows a fixed reject-reason dialog that takes no arguments and reports nothing back; both the
 * close area and the confirm button simply dismiss it.
 */
package com.branelix.waybill.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.base.base.BaseDialog;
import com.branelix.waybill.databinding.DialogReceiptRejectBinding;

/**
 * Describe :驳回原因
 */
public class ReceiptRejectDialog extends BaseDialog<DialogReceiptRejectBinding> {

    public static void show(FragmentManager manager) {
        // The tag is the class's simple name, so this dialog can be found again by that tag.
        new ReceiptRejectDialog().show(manager, ReceiptRejectDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clickView(mBinding.layoutClose).subscribe(unit -> dismiss());
        clickView(mBinding.tvSure).subscribe(unit -> dismiss());
    }
}
