/*
 * Runs the withdrawal screen. On creation it fetches the account info, keeps it for the balance
 * check and shows it. The view feeds the chosen card, amount and phone through the setters, and
 * withdraw checks these before submitting. On success it toasts a confirmation, sets RESULT_OK and
 * finishes the activity.
 */
package com.branelix.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.WithdrawActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.AccountInfo;

import javax.inject.Inject;

public class WithdrawPresenter extends BasePresenter<WithdrawActivity, MineModel> {

    /**
     * Set by the view; account stays null until a card is chosen, which withdraw treats as
     * missing.
     */
    private String account, bankPhone;
    /**
     * Defaults to 0, which withdraw rejects as not entered.
     */
    private double amount;
    /**
     * Stays null until the onCreate request succeeds, and stays null if that request fails.
     */
    private AccountInfo accountInfo;

    @Inject
    public WithdrawPresenter(WithdrawActivity view, MineModel model) {
        super(view, model);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        getModel().getMyAccountInfo().compose(new DialogTransformer<>(getView()))
                .as(bindLifecycle())
                .subscribe(accountInfo -> {
                    this.accountInfo = accountInfo;
                    getView().showAccountInfo(accountInfo);
                }, e -> TOAST.showShort(e.getMessage()));
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    /**
     * Checks the card, then the amount, then the balance. With an accountWithdrawPrice of 100.0,
     * an amount of 150.0 is refused and 100.0 passes, because only strictly greater amounts fail.
     */
    public void withdraw() {
        if (TextUtils.isEmpty(account)) {
            TOAST.showShort("请选择提现的银行卡");
            return;
        }
        if (amount == 0) {
            TOAST.showShort("请填写提现金额");
            return;
        }
        // Until the account request has succeeded there is no balance, so the withdrawal is refused.
        if (accountInfo == null || accountInfo.accountWithdrawPrice == null || amount > accountInfo.accountWithdrawPrice) {
            TOAST.showShort("提现金额不能超过可提现金额");
            return;
        }
        getModel().withdraw(amount, account, bankPhone)
                .as(bindLifecycle())
                .subscribe(response -> {
                    TOAST.showShort("已提交申请");
                    getView().setResult(Activity.RESULT_OK);
                    getView().finish();
                }, e -> TOAST.showShort(e.getMessage()));
    }
}
