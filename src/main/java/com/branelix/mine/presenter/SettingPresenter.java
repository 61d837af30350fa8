/*
 * Logs the user out. It first reads the user info, then removes the push alias registered for that
 * user's id, then calls the model's logOut. The caller's consumer receives the result, or an empty
 * Response when any step before it fails.
 */
package com.branelix.mine.presenter;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.SettingActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.Response;
import com.branelix.push.PushHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingActivity, MineModel> {

    @Inject
    public SettingPresenter(SettingActivity activity, MineModel model) {
        super(activity, model);
    }

    /**
     * observeOn(Schedulers.io()) moves the flatMap work off the emitting thread. onErrorReturnItem
     * turns an error from getUserInfo, deleteAlias or logOut into an empty Response, so the
     * consumer is still called and local logout can continue; the toast branch only sees errors
     * raised after that point.
     */
    public void logout(Consumer<Response<Object>> consumer){
        mModel.getUserInfo()
                .observeOn(Schedulers.io())
                .flatMap(userInfo -> {
                    // The alias is removed before the logOut request is made, because userId is
                    // only available from the user info emitted here.
                    PushHelper.getInstance().deleteAlias(userInfo.userId);
                    return mModel.logOut();
                })
                .onErrorReturnItem(new Response<>())
                .compose(new DialogTransformer<>(mView,"正在退出登录..."))
                .as(bindLifecycle())
                .subscribe(consumer, throwable -> TOAST.showShort(throwable.getMessage()));
    }
}
