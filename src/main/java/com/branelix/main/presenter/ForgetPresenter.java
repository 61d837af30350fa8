/*
 * Drives the forgot-password screen: it requests a verification code and submits a new password.
 * Each method wraps its input in a one-item Observable and checks it inside flatMap. A failed
 * check emits an error carrying a message; otherwise the stream switches to the model's request.
 * Errors from the checks and from the request reach the same handler, which shows the message as a
 * toast.
 */
package com.branelix.main.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.model.MainModel;
import com.branelix.main.view.ForgetActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.router.RouterLauncher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ForgetPresenter extends BasePresenter<ForgetActivity, MainModel> {


    @Inject
    public ForgetPresenter(ForgetActivity forgetActivity, MainModel mainModel) {
        super(forgetActivity, mainModel);
    }

    /**
     * Passes 2 as the second argument to getAuthCode, where the login-by-code presenter passes 0.
     */
    public void getAuthCode(String mobile) {
        Observable.just(mobile)
                .flatMap(s -> {
                    if (!RegexUtils.isMobileSimple(s)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    return mModel.getAuthCode(mobile, 2);
                })
                .as(bindLifecycle())
                .subscribe(s -> {
                            TOAST.showShort(s.msg);
                            // The activity hears about a sent code only after the request
                            // succeeds.
                            mView.getAuthCodeSuccess();
                        },
                        throwable -> {
                            TOAST.showShort(throwable.getMessage());
                        });
    }

    public void changePassword(String mobile, String authCode, String pwd, String pwdAgain) {
        Observable.just(mobile)
                .flatMap(s -> {
                    if (!RegexUtils.isMobileSimple(mobile)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    // The password must be 6 to 18 letters or digits, and not all digits or all
                    // letters. For example, abc123 passes, 123456 and abcdef fail, and abc12 fails
                    // on length.
                    if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$", pwd)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_password_error)));
                    }
                    // This check comes last, so a bad phone number or password is reported before
                    // a mismatch.
                    if (!TextUtils.equals(pwd, pwdAgain)) {
                        return Observable.error(new Exception("密码不一致"));
                    }
                    return mModel.newPassword(mobile, authCode, pwd);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new DialogTransformer<>(mView))
                .as(bindLifecycle())
                .subscribe(s -> {
                            TOAST.showShort(StringUtils.getString(R.string.warning_password_modify_success));
                            // Reached only after newPassword emits. Any error leaves the user on
                            // this screen with a toast.
                            RouterLauncher.Main.LOGIN();
                            mView.finish();
                        },
                        throwable -> {
                            TOAST.showShort(throwable.getMessage());
                        });
    }

}
