/*
 * Collects the details for binding a bank card. Each form field streams its edits to the
 * presenter. A card photo picked from the album is sent to the presenter for recognition. The
 * get-code and confirm taps call the presenter. Public methods fill the form from a recognition
 * result or from driver info, and start the verification-code countdown.
 */
package com.branelix.mine.view;

import android.Manifest;
import android.text.InputFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.album.RxAlbum;
import com.branelix.album.bean.AlbumItem;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.PermissionTransformer;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterLength;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityBankBindBinding;
import com.branelix.mine.model.bean.IdentifyBank;
import com.branelix.mine.presenter.BankBindPresenter;
import com.branelix.model.model.bean.DriverInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class BankBindActivity extends BaseMvpActivity<ActivityBankBindBinding, BankBindPresenter> {


    /**
     * Asks for storage and camera permissions, then opens the album in single-pick mode and passes
     * the first picked item to consumer. flatMap opens the album once for each permission result
     * that PermissionTransformer lets through. The whole chain is disposed at ON_DESTROY.
     */
    private void pickBankCardImage(Consumer<AlbumItem> consumer) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .compose(new PermissionTransformer())
                .flatMap(permission -> RxAlbum.of()
                        .single()
                        .startAlbum(getSupportFragmentManager()))
                .map(album -> album.get(0))
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(consumer);
    }

    /**
     * Runs the resend countdown. interval emits 0, 1, 2 and so on each second starting at once,
     * and take(61) keeps ticks 0 through 60. The label therefore goes from "60S" to "0S", and then
     * completion re-enables the button.
     */
    public void getCodeSuccess() {
        Observable.interval(0, 1, TimeUnit
                .SECONDS)
                .take(61)//总共倒数60秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    //倒计时开始，禁用按钮并弹出键盘
                    mBinding.tvGetCode.setEnabled(false);
                    KeyboardUtils.showSoftInput(mBinding.edtVerificationCode);
                })
                .as(bindLifecycle())
                .subscribe(aLong -> {
                    // For example, tick 15 shows "45S".
                    mBinding.tvGetCode.setText(String.format("%sS", (60 - aLong)));
                    mBinding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.textColorGray_9d));
                }, throwable -> TOAST.showShort(throwable.getMessage()), () -> {
                    //倒计时完成，恢复按钮正常点击
                    mBinding.tvGetCode.setEnabled(true);

                    // Completion restores the original label and the primary colour, so the button
                    // can start a new countdown.
                    mBinding.tvGetCode.setText("发送验证码");
                    mBinding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                });


    }

    @Override
    protected void initView() {
        // Applies the utility library's workaround so the layout resizes with the soft keyboard.
        KeyboardUtils.fixAndroidBug5497(this);
        // Limits the card number to 32 characters, passing the message to show for longer input.
        mBinding.edtCardNumber.setFilters(new InputFilter[]{new InputFilterLength(32, "银行卡号不能超过32位")});

        // skipInitialValue drops the text emitted at subscription, so the presenter only receives
        // edits. Text written by showUserInfo or showIdentifyBankInfo still counts as an edit and
        // reaches the presenter through these subscriptions.
        RxTextView.textChanges(mBinding.edtUserName)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setUserName(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtIdCardNumber)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setBankIdCard(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtCardNumber)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setCardNumber(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtBankName)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setBank(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtPhone)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setBankPhone(charSequence.toString()));

        RxTextView.textChanges(mBinding.edtVerificationCode)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(charSequence -> getPresenter().setVerificationCode(charSequence.toString()));

        // Picks a card photo, turns its Uri into a File and hands it to the presenter for
        // recognition.
        clickView(mBinding.ivBankIdentify)
                .subscribe(unit -> {
                    pickBankCardImage(item -> {
                        File imageFile = UriUtils.uri2File(item.getUri());
                        getPresenter().identifyBank(imageFile);
                    });
                });

        clickView(mBinding.tvGetCode)
                .subscribe(unit -> getPresenter().getVerificationCode());

        clickView(mBinding.tvSure)
                .subscribe(unit -> getPresenter().addBank());
    }

    /**
     * Setting these fields also pushes the bank name and card number to the presenter through the
     * text-change subscriptions.
     */
    public void showIdentifyBankInfo(IdentifyBank result) {
        mBinding.edtBankName.setText(result.bankName);
        mBinding.edtCardNumber.setText(result.cardNumber);
    }

    /**
     * Setting these fields also pushes the name and ID number to the presenter through the
     * text-change subscriptions.
     */
    public void showUserInfo(DriverInfo result) {
        mBinding.edtUserName.setText(result.name);
        mBinding.edtIdCardNumber.setText(result.idCardNumber);
    }

    @Override
    protected void initData() {

    }
}
