/*
 * Shows one bound bank card and lets the user unbind it. The card arrives as a Serializable under
 * the "detail" key and is handed to the presenter. The title bar's right button asks for
 * confirmation before calling deleteBank on the presenter.
 */
package com.branelix.mine.view;

import android.os.Bundle;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.mine.databinding.ActivityBankDetailBinding;
import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.presenter.BankDetailPresenter;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.widget.dialog.AskDialog;

public class BankDetailActivity extends BaseMvpActivity<ActivityBankDetailBinding, BankDetailPresenter> {


    /**
     * The key written here must match the one read in getExtraData.
     */
    public static Bundle buildBundle(BankDetail bankDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", bankDetail);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle data) {
        BankDetail bankDetail = (BankDetail) data.getSerializable("detail");
        getPresenter().setBankDetail(bankDetail);
    }

    @Override
    protected void initView() {
        // Unbinding happens only when the dialog's right button is tapped, and the left button
        // just closes the prompt.
        mBinding.titleBar.setOnRightClickListener(view -> {
            new AskDialog.Builder()
                    .setContent("是否解绑")
                    .setLeftText("取消")
                    .setRightText("解绑")
                    .setOnRightClickListener(view1 -> {
                        getPresenter().deleteBank();
                    })
                    .show(getSupportFragmentManager());
        });
    }

    /**
     * Name and ID number come from the driver info, while card number and bank name come from the
     * card detail.
     */
    public void showBankInfo(DriverInfo result, BankDetail bankDetail) {
        mBinding.tvUserName.setText(result.name);
        mBinding.tvIdCardNumber.setText(result.idCardNumber);

        mBinding.tvCardNumber.setText(bankDetail.cardNumber);
        mBinding.tvBankName.setText(bankDetail.bank);
    }

    @Override
    protected void initData() {

    }
}
