/*
 * Backs the bank-card detail screen. The caller sets the BankDetail, onCreate shows it with the
 * cached driver info, and deleteBank unbinds the card by its bankCarkId and closes the screen with
 * RESULT_OK.
 */
package com.branelix.mine.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.view.BankDetailActivity;
import com.branelix.model.handle.DialogTransformer;

import javax.inject.Inject;

public class BankDetailPresenter extends BasePresenter<BankDetailActivity, MineModel> {
    /**
     * Must be set through setBankDetail before deleteBank runs, because deleteBank reads its
     * bankCarkId directly.
     */
    private BankDetail bankDetail;

    @Inject
    public BankDetailPresenter(BankDetailActivity v, MineModel m) {
        super(v, m);

    }

    public void setBankDetail(BankDetail bankDetail) {
        this.bankDetail = bankDetail;
    }

    public BankDetail getBankDetail() {
        return bankDetail;
    }

    public void deleteBank() {
        getModel().deleteBank(bankDetail.bankCarkId)
                .compose(new DialogTransformer<>(getView(), "正在解绑..."))
                .as(bindLifecycle())
                .subscribe(response -> {
                    TOAST.showShort("解绑成功");
                    // RESULT_OK is set before finish so the opening screen can tell the card was
                    // unbound.
                    getView().setResult(Activity.RESULT_OK);
                    getView().finish();
                }, e -> TOAST.showShort(e.getMessage()));
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // The subscriber reads bankDetail when the user info arrives, not when onCreate runs, so
        // the view gets whatever is set by then.
        getModel().getUserInfoCache()
                .as(bindLifecycle())
                .subscribe(userInfo -> getView().showBankInfo(userInfo.driverInfo, bankDetail),
                        e -> TOAST.showShort(e.getMessage()));
    }
}
