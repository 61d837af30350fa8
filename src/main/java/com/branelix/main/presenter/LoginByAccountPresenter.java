/*
 * Handles password login. It checks the phone number, calls loginByAccount on the model, and on
 * success sets the user id as the push alias and opens MainActivity. It may then open
 * certification for a first login, and finally finishes the host activity. A 401 ErrorThrowable
 * shows a fixed message in place of the error text.
 */
package com.branelix.main.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.model.MainModel;
import com.branelix.main.view.LoginByAccountFragment;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.model.exception.ErrorThrowable;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.AccessToken;
import com.branelix.push.PushHelper;
import com.branelix.widget.bean.RefreshEvent;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginByAccountPresenter extends BasePresenter<LoginByAccountFragment, MainModel> {


    @Inject
    public LoginByAccountPresenter(LoginByAccountFragment fragment, MainModel mainModel) {
        super(fragment, mainModel);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Each time the owner is created, a new AccessToken replaces whatever was stored under
        // access_token.
        MMKV.defaultMMKV().encode("access_token", new AccessToken());
    }

    public void login(String mobile, String pwd) {
        Observable.just(mobile)
                .flatMap(s -> {
                    if (!RegexUtils.isMobileSimple(s)) {
                        return Observable.error(new Exception(StringUtils.getString(R.string.warning_phone_error)));
                    }
                    // Uses the same value as s. The request runs only when the format check above
                    // passes.
                    return mModel.loginByAccount(mobile, pwd);
                })
                .compose(new DialogTransformer<>(mView, StringUtils.getString(R.string.hint_login_ing)))
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(info -> {
                            PushHelper.getInstance().setAlias(info.userId);
                            LaunchUtil.start(mView, MainActivity.class);
                            // MainActivity has just been started through LaunchUtil. If an
                            // instance is already in the back stack, it is told to refresh through
                            // a RefreshEvent.
                            if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                            // Certification is offered at most once per phone number. It needs a
                            // status other than 2 (null counts) and a true key_first_login flag
                            // for this mobile; MMKV reads a flag that was never set as false. For
                            // example, status 1 with the flag set clears the flag and opens
                            // CertificationActivity, and the next login with that number skips it.
                            if((info.getStatus() == null || info.getStatus() != 2) && MMKV.defaultMMKV().decodeBool("key_first_login" + mobile)){
                                MMKV.defaultMMKV().encode("key_first_login" + mobile, false);
                                LaunchUtil.start(mView, CertificationActivity.class, CertificationActivity.buildBundle(true));
                            }
                            mView.requireActivity().finish();
                        },
                        throwable -> {
                            // The return skips the generic toast below, so a 401 shows only the
                            // fixed message.
                            if (throwable instanceof ErrorThrowable && ((ErrorThrowable) throwable).code == 401) {
                                TOAST.showShort("未认证设备，请通过验证码登录");
                                return;
                            }
                            TOAST.showShort(throwable.getMessage());
                        });
    }


}
