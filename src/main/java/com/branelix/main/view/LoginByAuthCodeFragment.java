/*
 * Login form that uses a phone number and an SMS-style verification code, placed in the same
 * container as the password form. Clicks forward the raw field text to LoginByAuthCodePresenter.
 * The login button is enabled only while both fields hold text. getAuthCodeSuccess runs a
 * sixty-second countdown that locks the get-code button.
 */
package com.branelix.main.view;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.databinding.FragmentLoginAuthcodeBinding;
import com.branelix.main.presenter.LoginByAuthCodePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginByAuthCodeFragment extends BaseMvpFragment<FragmentLoginAuthcodeBinding, LoginByAuthCodePresenter> {

    @Override
    protected void initView() {
        // Swaps back to the password form in this fragment's container.
        clickView(mBinding.tvByAccount)
                .subscribe(v -> FragmentUtils.replace(LoginByAuthCodeFragment.this, new LoginByAccountFragment()));

        clickView(mBinding.tvGetCode)
                .subscribe(v -> getPresenter().getAuthCode(mBinding.edtMobile.getText().toString()));

        clickView(mBinding.tvLogin).subscribe(v -> {
            KeyboardUtils.hideSoftInput(requireActivity());
            getPresenter().login(mBinding.edtMobile.getText().toString()
                    , mBinding.edtAuthCode.getText().toString());
        });

        Observable.combineLatest(RxTextView.textChanges(mBinding.edtMobile),
                RxTextView.textChanges(mBinding.edtAuthCode),
                (user, pass) -> !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass))
                .as(bindLifecycle())
                .subscribe(b -> mBinding.tvLogin.setEnabled(b));
        // Unlike the password form, this raises the keyboard without checking isFirstShow.
        KeyboardUtils.showSoftInput(mBinding.edtMobile);
    }

    @Override
    protected void initData() {

    }

    public void getAuthCodeSuccess() {
        // Emits 0 at once and then every second; take(61) keeps 0 through 60, so the label shows
        // 60S down to 0S and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Disabling the button for the whole countdown blocks repeat code requests.
                    mBinding.tvGetCode.setEnabled(false);
                    KeyboardUtils.showSoftInput(mBinding.edtAuthCode);
                })
                .as(bindLifecycle())
                .subscribe(s -> {
                            mBinding.tvGetCode
                                    .setText(String.format("%sS", 60 - s));
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(requireContext(),R.color.textColorGray_9d));
                        }
                        , e -> TOAST.showShort(e.getMessage())
                        , () -> {
                            // Completion re-enables the button and restores the label from
                            // resources and the primary colour.
                            mBinding.tvGetCode.setEnabled(true);
                            mBinding.tvGetCode.setText(R.string.register_get_authcode);
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimaryDark));
                        });
    }
}
