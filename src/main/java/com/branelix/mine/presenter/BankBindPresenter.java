/*
 * Drives the bank-card binding screen: the view pushes each form field in through setters, then
 * calls getVerificationCode and addBank, which check the held fields before calling MineModel. A
 * successful code request stores the response's msg in merId, and addBank later sends that value
 * with the other fields. When binding succeeds the activity finishes with RESULT_OK. onCreate
 * loads cached user info for display, and identifyBank passes a card photo to the model and hands
 * the result to the view.
 */
package com.branelix.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.BankBindActivity;
import com.branelix.model.handle.DialogTransformer;

import java.io.File;

import javax.inject.Inject;

public class BankBindPresenter extends BasePresenter<BankBindActivity, MineModel> {
    /**
     * Form state filled by the setters; a field that is never set stays null and fails the
     * TextUtils.isEmpty checks.
     */
    private String bank;
    private String bankIdCard;
    private String bankPhone;
    private String cardNumber;
    /**
     * Set by setMerId or replaced by the msg of a successful code request; addBank sends it as
     * held, null if neither ran.
     */
    private String merId;
    private String userName;
    private String verificationCode;

    @Inject
    public BankBindPresenter(BankBindActivity v, MineModel m) {
        super(v, m);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBankIdCard(String bankIdCard) {
        this.bankIdCard = bankIdCard;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // Shows the cached user's driverInfo once it arrives; an error only shows a toast.
        getModel().getUserInfoCache().compose(new DialogTransformer<>(getView()))
                .as(bindLifecycle()).subscribe(userInfo -> getView().showUserInfo(userInfo.driverInfo),
                e -> TOAST.showShort(e.getMessage()));
    }

    public void getVerificationCode() {
        // Checks run in the order card number, bank, phone, and the first empty one shows its
        // toast and returns before any request. TextUtils.isEmpty treats null and "" as empty, but
        // whitespace passes.
        if (TextUtils.isEmpty(cardNumber)) {
            TOAST.showShort("请填写银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            TOAST.showShort("请填写所属银行");
            return;
        }
        if (TextUtils.isEmpty(bankPhone)) {
            TOAST.showShort("请填写银行预留手机号");
            return;
        }
        // Unlike addBank and identifyBank, this request is not composed with DialogTransformer.
        getModel().getBankVerificationCode(bank, cardNumber, bankPhone)
                .as(bindLifecycle())
                .subscribe(response -> {
                    // The msg is kept so the later addBank call can send it as merId.
                    merId = response.msg;
                    getView().getCodeSuccess();
                }, e -> TOAST.showShort(e.getMessage()));
    }

    public void addBank() {
        // Checks five fields in this order and stops at the first empty one; verificationCode and
        // merId are not checked here and go to the model as held.
        if (TextUtils.isEmpty(userName)) {
            TOAST.showShort("请填写持卡人");
            return;
        }
        if (TextUtils.isEmpty(bankIdCard)) {
            TOAST.showShort("请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            TOAST.showShort("请填写银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            TOAST.showShort("请填写所属银行");
            return;
        }
        if (TextUtils.isEmpty(bankPhone)) {
            TOAST.showShort("请填写银行预留手机号");
            return;
        }

        // The argument order follows MineModel.addBank and differs from the setter order; swapping
        // two String arguments would still compile.
        getModel().addBank(bank, bankIdCard, bankPhone, cardNumber, merId, userName, verificationCode)
                .compose(new DialogTransformer<>(getView(), "正在绑定..."))
                .as(bindLifecycle())
                .subscribe(response -> {
                    TOAST.showShort("绑定成功");
                    // RESULT_OK is set before finish so the opening screen can tell the card was
                    // bound.
                    getView().setResult(Activity.RESULT_OK);
                    getView().finish();
                }, e -> TOAST.showShort(e.getMessage()));
    }

    public void identifyBank(File file) {
        // The recognition result goes only to showIdentifyBankInfo and leaves the presenter's held
        // fields unchanged.
        getModel().identifyBank(file)
                .compose(new DialogTransformer<>(getView(), "正在识别..."))
                .as(bindLifecycle())
                .subscribe(bank -> getView().showIdentifyBankInfo(bank), e -> TOAST.showShort(e.getMessage()));
    }
}
