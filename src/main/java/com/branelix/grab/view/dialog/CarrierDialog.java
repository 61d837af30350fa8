/*
 * Shows a non-cancelable dialog with one text field that is prefilled with a given string and
 * reports the confirmed text to a callback. The static show method stores the starting text and
 * listener on a new instance before showing it. onViewCreated then installs the input filters,
 * fills the field and wires the close, cancel and confirm buttons, each of which ends in the
 * overridden dismiss, so the keyboard is hidden first.
 */
package com.branelix.grab.view.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.branelix.base.base.BaseDialog;
import com.branelix.base.utils.inputFilter.InputFilterCashier;
import com.branelix.base.utils.inputFilter.InputFilterRangeDouble;
import com.branelix.grab.databinding.DialogCarrierBinding;
import com.branelix.widget.utils.FormatUtils;

public class CarrierDialog extends BaseDialog<DialogCarrierBinding> {
    public static void show(FragmentManager fm, String currentValue, OnInputListener listener) {
        CarrierDialog fragment = new CarrierDialog();
        fragment.initialText = currentValue;
        fragment.inputListener = listener;
        fragment.show(fm, CarrierDialog.class.getSimpleName());
    }

    private OnInputListener inputListener;
    private String initialText;

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.edtValue);
        super.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.showSoftInput(mBinding.edtValue);
        // InputFilterRangeDouble is built with bounds 0 and 99999.99 and the message it is given
        // for values that exceed them.
        mBinding.edtValue.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0, 99999.99, "最大吨数不能超过99999.99")});
        // The filters are installed before the text is set, so the starting value also passes
        // through them.
        mBinding.edtValue.setText(initialText);
        // Puts the cursor after the last character, for example at index 4 after "12.5".
        mBinding.edtValue.setSelection(mBinding.edtValue.getText().length());
        clickView(mBinding.layoutClose).subscribe(unit -> dismiss());
        clickView(mBinding.tvCancel).subscribe(unit -> dismiss());
        clickView(mBinding.tvSure).subscribe(unit -> {
            dismiss();
            // Confirming always closes the dialog, but the text is passed on only when a listener
            // exists and the text parses to a nonzero number, so "0" or "0.00" closes without a
            // callback.
            if (inputListener != null && FormatUtils.string2Double(mBinding.edtValue.getText().toString()) != 0) {
                inputListener.input(mBinding.edtValue.getText().toString());
            }
        });
        // Back presses and outside taps no longer close the dialog; only the three buttons do.
        setCancelable(false);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        super.setWindowAttributes(window);
        // The window starts with the keyboard hidden; onViewCreated raises it explicitly for the
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public interface OnInputListener {
        void input(String value);
    }
}
