/*
 * Shows a hint dialog with a fixed title and the bg_sample_idcard image, built on BaseHintDialog
 * with the DialogSampleIdCardBinding layout. The static show method creates the dialog, stores the
 * caller's click listener in the inherited field and adds it to the FragmentManager tagged with
 * the class's simple name; onViewCreated then sets the title and image.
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

public class SampleIdCardDialog extends BaseHintDialog<DialogSampleIdCardBinding> {

    public SampleIdCardDialog() {
    }

    public static void show(FragmentManager manager, View.OnClickListener onClickListener) {
        SampleIdCardDialog dialog = new SampleIdCardDialog();
        dialog.mOnClickListener = onClickListener;
        dialog.show(manager, SampleIdCardDialog.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBaseLayoutBinding.tvTitle.setText("身份证上传示例");
        mBinding.ivImg.setImageResource(R.drawable.bg_sample_idcard);
    }
}
