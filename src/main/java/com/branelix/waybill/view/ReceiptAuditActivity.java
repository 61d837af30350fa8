/*
 * Receipt audit screen with two buttons, each opening a dialog: pass opens an AskDialog asking to
 * confirm signing for the waybill, and reject opens ReceiptRejectDialog.
 */
package com.branelix.waybill.view;

import com.branelix.base.base.BaseActivity;
import com.branelix.waybill.databinding.ActivityReceiptAuditBinding;
import com.branelix.waybill.view.dialog.ReceiptRejectDialog;
import com.branelix.widget.dialog.AskDialog;

/**
 * Describe: 回单审核
 */
public class ReceiptAuditActivity extends BaseActivity<ActivityReceiptAuditBinding> {
    @Override
    protected void initView() {
        // Each tap builds a new dialog.
        clickView(mBinding.tvPass)
                .subscribe(o -> new AskDialog.Builder().setContent("是否确认签收该运单？").show(getSupportFragmentManager()));
        clickView(mBinding.tvReject)
                .subscribe(o -> ReceiptRejectDialog.show(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {

    }
}
