/*
 * Password login form shown inside LoginFragment's child container. It can swap itself for the
 * code login form, open ForgetActivity, or send the typed phone and password to
 * LoginByAccountPresenter. The login button is enabled only while both fields hold text.
 */
package com.branelix.main.view;

import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.main.databinding.FragmentLoginAccountBinding;
import com.branelix.main.presenter.LoginByAccountPresenter;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

public class LoginByAccountFragment extends BaseMvpFragment<FragmentLoginAccountBinding, LoginByAccountPresenter> {

    @Override
    protected void initView() {
        // The code login form replaces this fragment in the same container rather than stacking on
        // top of it.
        clickView(mBinding.tvByAuthCode).subscribe(v -> FragmentUtils.replace(LoginByAccountFragment.this, new LoginByAuthCodeFragment()));

        clickView(mBinding.tvForget).subscribe(v -> {
            // The keyboard is hidden before leaving or logging in, so it does not stay open over
            // the next screen.
            KeyboardUtils.hideSoftInput(requireActivity());
            LaunchUtil.start(this, ForgetActivity.class);
        });

        clickView(mBinding.tvLogin).subscribe(v -> {
            KeyboardUtils.hideSoftInput(requireActivity());
            getPresenter().login(mBinding.edtMobile.getText().toString(), mBinding.edtPassword.getText().toString());
        });

        Observable.combineLatest(RxTextView.textChanges(mBinding.edtMobile),
                RxTextView.textChanges(mBinding.edtPassword),
                (user, pass) -> !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass))
                .as(bindLifecycle())
                .subscribe(b -> mBinding.tvLogin.setEnabled(b));
        // While isFirstShow still has its default true, meaning the consent dialog in
        // LoginActivity has not been accepted, the keyboard is not raised.
        if (!MMKV.defaultMMKV().decodeBool("isFirstShow", true)) {
            KeyboardUtils.showSoftInput(mBinding.edtMobile);
        }
    }

    @Override
    protected void initData() {

    }


}
