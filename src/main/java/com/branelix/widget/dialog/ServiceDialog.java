/*
 * Shows a service prompt that closes on a tap outside its content and dials the number from the
 * service_phone string resource. The root view dismisses on click. layoutContent gets a handler
 * that does nothing, which keeps taps inside the content from reaching the root's dismiss.
 */
package com.branelix.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.PhoneUtils;
import com.branelix.base.base.BaseDialog;
import com.branelix.widget.R;
import com.branelix.widget.databinding.DialogServiceBinding;

public class ServiceDialog extends BaseDialog<DialogServiceBinding> {

    public static void show(FragmentManager manager){
        ServiceDialog dialog = new ServiceDialog();
        dialog.show(manager,ServiceDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickView(mBinding.getRoot()).subscribe(unit -> dismiss());
        clickView(mBinding.layoutContent).subscribe();


       clickView(mBinding.tvCallPhone).subscribe(unit -> {
           // PhoneUtils.dial opens the dialer with the number filled in rather than placing the
           // call, and the dialog then closes.
           PhoneUtils.dial(getString(R.string.service_phone));
           dismiss();
       });
    }
}
