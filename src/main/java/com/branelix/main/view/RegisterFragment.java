/*
 * Wires the register form to RegisterPresenter and reacts to its results. Click streams hand the
 * typed phone, code and passwords to the presenter. A combined text stream drives the register
 * button's enabled state. getAuthCodeSuccess runs a resend countdown on the code button, and
 * registerSuccess switches the host activity back to its login tab.
 */
package com.branelix.main.view;

import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.databinding.FragmentRegisterBinding;
import com.branelix.main.presenter.RegisterPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Register tab of LoginActivity: code, phone and password twice.
 */
public class RegisterFragment extends BaseMvpFragment<FragmentRegisterBinding, RegisterPresenter> {

    @Override
    protected void initView() {
        // The phone field is read at click time, so the code is requested for whatever number is
        // typed then.
        clickView(mBinding.tvGetCode)
                .subscribe(v -> getPresenter().getAuthCode(mBinding.edtMobile.getText().toString()));

        // All four fields are read at click time and passed as mobile, code, password, repeat.
        clickView(mBinding.tvRegister)
                .subscribe(v -> getPresenter().registerUser(mBinding.edtMobile.getText().toString(),
                        mBinding.edtAuthCode.getText().toString(),
                        mBinding.edtPassword.getText().toString(),
                        mBinding.edtPasswordAgain.getText().toString()));

        // The register button is enabled only while all four fields are non-empty.
        Observable.combineLatest(RxTextView.textChanges(mBinding.edtMobile),
                RxTextView.textChanges(mBinding.edtAuthCode),
                RxTextView.textChanges(mBinding.edtPassword),
                RxTextView.textChanges(mBinding.edtPasswordAgain),
                (mobile, authCode, password, passwordAgain) -> !TextUtils.isEmpty(mobile) &&
                        !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain))
                .as(bindLifecycle())
                .subscribe(b -> mBinding.tvRegister.setEnabled(b));
    }

    @Override
    protected void initData() {

    }

    public void getAuthCodeSuccess() {
        // Emits 0, 1, 2 and so on once a second, the first at once; take(61) keeps ticks 0 to 60.
        // The label runs 60S, 59S down to 0S (tick 5 shows 55S), and then completion restores the
        // button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Keeps the button disabled for the whole countdown so no second code can be
                    // requested, and brings up the keyboard on the code field.
                    mBinding.tvGetCode.setEnabled(false);
                    KeyboardUtils.showSoftInput(mBinding.edtAuthCode);
                })
                .as(bindLifecycle())
                .subscribe(s -> {
                            mBinding.tvGetCode
                                    .setText(String.format("%sS", 60 - s));
                            // Grey marks the button as counting down.
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGray_9d));
                        }
                        , e -> TOAST.showShort(e.getMessage())
                        , () -> {
                            // Restores the enabled state, label and primary colour; this runs only
                            // on completion, not on error or when the stream is disposed.
                            mBinding.tvGetCode.setEnabled(true);
                            mBinding.tvGetCode.setText(R.string.register_get_authcode);
                            mBinding.tvGetCode
                                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
                        });
    }

    /**
     * Back to the login tab of LoginActivity, whose tab listener puts LoginFragment in place.
     */
    public void registerSuccess() {
        // Finds the tab in the activity's view tree by id. If the host has no view with id
        // tabLogin, the result is null and the next line throws.
        RadioButton tabLogin = requireActivity().findViewById(R.id.tabLogin);
        tabLogin.setChecked(true);
    }
}
