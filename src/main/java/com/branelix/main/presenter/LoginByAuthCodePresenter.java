/*
 * Handles login by SMS code. getAuthCode requests a code and tells the fragment when it succeeds.
 * login first certifies the device with the number and code, then logs in with the same pair. Both
 * chains check the phone number before any request and show every error as a toast. A successful
 * login follows the same steps as password login: push alias, MainActivity, an optional one-time
 * certification screen, then closing the host activity.
 */
package com.branelix.main.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.model.MainModel;
import com.branelix.main.view.LoginByAuthCodeFragment;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.model.exception.ErrorThrowable;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.push.PushHelper;
import com.branelix.widget.bean.RefreshEvent;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginByAuthCodePresenter extends BasePresenter<LoginByAuthCodeFragment, MainModel> {


    @Inject
    public LoginByAuthCodePresenter(LoginByAuthCodeFragment fragment, MainModel mainModel) {
        super(fragment, mainModel);
    }

    public void getAuthCode(String mobile) {
        Observable.just(mobile)
                .flatMap(s -> {
                    if (!RegexUtils.isMobileSimple(s)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    // Passes 0 as the second argument, where ForgetPresenter passes 2.
                    return mModel.getAuthCode(mobile, 0);
                })
                .as(bindLifecycle())
                .subscribe(s -> {
                            TOAST.showShort(s.msg);
                            mView.getAuthCodeSuccess();
                        },
                        throwable -> {
                            TOAST.showShort(throwable.getMessage());
                        });
    }

    public void login(String mobile, String authCode) {
        Observable.just(mobile)
                .flatMap(s -> {
                    if (!RegexUtils.isMobileSimple(s)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    // Device certification must succeed first. Its emitted value is ignored and
                    // only triggers the login request. The observeOn that follows makes that
                    // request start on the IO scheduler.
                    return getModel().deviceCertification(mobile, authCode);
                })
                .observeOn(Schedulers.io())
                .flatMap(s -> getModel().loginByAuthCode(mobile, authCode))
                .compose(new DialogTransformer<>(mView, StringUtils.getString(R.string.hint_login_ing)))
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(info -> {
                            // Sets the returned userId as the push alias before any screen change.
                            PushHelper.getInstance().setAlias(info.userId);
                            LaunchUtil.start(mView, MainActivity.class);
                            if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                            // Same once-per-number rule as password login: a status other than 2
                            // (or null) and a stored true key_first_login flag. The flag is
                            // cleared before CertificationActivity opens, so later logins with
                            // this number skip it.
                            if((info.getStatus() == null || info.getStatus() != 2) && MMKV.defaultMMKV().decodeBool("key_first_login" + mobile)){
                                MMKV.defaultMMKV().encode("key_first_login" + mobile, false);
                                LaunchUtil.start(mView, CertificationActivity.class, CertificationActivity.buildBundle(true));
                            }
                            mView.requireActivity().finish();
                        },
                        throwable -> {
                            // A 401 ErrorThrowable, whether from certification or login, shows a
                            // fixed message instead of the error text. Any other failure shows its
                            // own message.
                            if (throwable instanceof ErrorThrowable && ((ErrorThrowable) throwable).code == 401) {
                                TOAST.showShort("未认证设备");
                                return;
                            }
                            TOAST.showShort(throwable.getMessage());
                        });
    }

}
