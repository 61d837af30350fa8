/*
 * Checks sign-up input and runs two requests for the register screen: asking MainModel for a
 * verification code, and creating the account. Each method wraps its input in an Observable, so a
 * failed check becomes Observable.error with a localized message. That message ends up in the same
 * toast as a failed request. Results go back to the RegisterFragment view, and a finished
 * registration also records a flag for that phone number in the default MMKV store.
 */
package com.branelix.main.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.model.MainModel;
import com.branelix.main.view.RegisterFragment;
import com.branelix.model.handle.DialogTransformer;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterFragment, MainModel> {

    @Inject
    public RegisterPresenter(RegisterFragment mView, MainModel mModel) {
        super(mView, mModel);
    }

    public void getAuthCode(String mobile) {
        // Only the phone format is checked here; the second argument 1 is passed to the model
        // unchanged, and the model's reply message is shown as a toast before the view is told.
        Observable.just(mobile)
                .flatMap(phone -> {
                    if (!RegexUtils.isMobileSimple(phone)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    return mModel.getAuthCode(mobile, 1);
                })
                .as(bindLifecycle())
                .subscribe(r -> {
                    TOAST.showShort(r.msg);
                    mView.getAuthCodeSuccess();
                }, e -> TOAST.showShort(e.getMessage()));
    }


    public void registerUser(String mobile, String authCode, String password, String confirmPassword) {
        Observable.just(mobile)
                .flatMap(s -> {
                    // Checks run in the order phone, password pattern, password match, so only the
                    // first failing rule produces a message and the model is never called for bad
                    // input.
                    if (!RegexUtils.isMobileSimple(mobile)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    // 6-18 letters and digits, not only digits and not only letters
                    if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", password)){
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_password_error)));
                    }
                    if (!TextUtils.equals(password,confirmPassword)){
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_password_diff)));
                    }
                    return mModel.registerUser(mobile,password,authCode);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(r -> {
                    TOAST.showShort(StringUtils.getString(R.string.register_success));
                    // The key is "key_first_login" followed by the phone number, so each
                    // registered number gets its own flag.
                    MMKV.defaultMMKV().encode("key_first_login" + mobile, true);
                    mView.registerSuccess();
                }, e -> TOAST.showShort(e.getMessage()));
    }

}
