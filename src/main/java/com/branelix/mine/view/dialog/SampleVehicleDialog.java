/*
 * Shows a hint dialog with a fixed title and the bg_sample_vehicle image, using the same
 * DialogSampleIdCardBinding layout as the other sample dialogs. The static show method builds the
 * dialog, hands it the caller's click listener through the inherited field and attaches it under
 * the class's simple name; onViewCreated sets the title and image once the base class has run.
 */
package com.branelix.mine.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.branelix.mine.R;
import com.branelix.mine.databinding.DialogSampleIdCardBinding;
import com.branelix.widget.dialog.BaseHintDialog;

public class SampleVehicleDialog extends BaseHintDialog<DialogSampleIdCardBinding> {

    public SampleVehicleDialog() {
    }

    public static void show(FragmentManager manager, View.OnClickListener onClickListener) {
        SampleVehicleDialog dialog = new SampleVehicleDialog();
        dialog.mOnClickListener = onClickListener;
        dialog.show(manager, SampleVehicleDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBaseLayoutBinding.tvTitle.setText("行驶证上传示例");
        mBinding.ivImg.setImageResource(R.drawable.bg_sample_vehicle);
    }
}
