/*
 * Screen at route /main/password for resetting or changing a password by phone verification.
 * Clicks pass the raw text of the inputs to ForgetPresenter, which runs the requests. The activity
 * itself only enables the confirm button while all four fields hold text. Through
 * getAuthCodeSuccess it also runs a countdown on the get-code button.
 */
package com.branelix.main.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.databinding.ActivityForgetBinding;
import com.branelix.main.presenter.ForgetPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/password")
public class ForgetActivity extends BaseMvpActivity<ActivityForgetBinding, ForgetPresenter> {
    @Override
    protected void getExtraData(Bundle args) {
        // A missing bundle, or any flag other than 1, leaves the title that the layout sets.
        if (args != null && args.getInt("flag", 0) == 1) {
            mBinding.titleBar.setTitleText(getString(R.string.title_password_modify));
        }
    }

    @Override
    protected void initView() {
        // The title bar's right-hand action behaves like the back button.
        mBinding.titleBar.setOnRightClickListener(v -> onBackPressed());

        clickView(mBinding.tvGetCode)
                .subscribe(v -> getPresenter().getAuthCode(mBinding.edtMobile.getText().toString()));

        clickView(mBinding.tvSure)
                .subscribe(v -> getPresenter().changePassword(mBinding.edtMobile.getText().toString(),
                        mBinding.edtAuthCode.getText().toString(),
                        mBinding.edtPassword.getText().toString(),
                        mBinding.edtPasswordAgain.getText().toString()));

        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // at once and again on each edit; a single empty field disables it.
        Observable.combineLatest(RxTextView.textChanges(mBinding.edtMobile),
                RxTextView.textChanges(mBinding.edtAuthCode),
                RxTextView.textChanges(mBinding.edtPassword),
                RxTextView.textChanges(mBinding.edtPasswordAgain),
                (mobile, authCode, password, passwordAgain) -> !TextUtils.isEmpty(mobile) &&
                        !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain))
                .as(bindLifecycle())
                .subscribe(b -> mBinding.tvSure.setEnabled(b));
    }

    @Override
    protected void initData() {

    }

    public void getAuthCodeSuccess() {
        // interval emits 0 at once, then one value per second; take(61) keeps 0 through 60, so the
        // label reads 60S, 59S … 0S over sixty seconds before completing.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // The button stays disabled for the whole countdown, so no second code request
                    // can start until completion.
                    mBinding.tvGetCode.setEnabled(false);
                    KeyboardUtils.showSoftInput(mBinding.edtAuthCode);
                })
                .as(bindLifecycle())
                .subscribe(s -> {
                            mBinding.tvGetCode
                                    .setText(String.format("%sS", 60 - s));
                            // The grey colour is set again on every tick; only completion restores
                            // the primary colour.
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(this,R.color.textColorGray_9d));
                        }
                        , e -> TOAST.showShort(e.getMessage())
                        , () -> {
                            // On completion the button is re-enabled and its label and colour are
                            // reset.
                            mBinding.tvGetCode.setEnabled(true);
                            mBinding.tvGetCode.setText("获取验证码");
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
                        });
    }
}
