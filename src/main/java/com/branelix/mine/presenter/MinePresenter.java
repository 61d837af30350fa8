/*
 * Keeps the fragment's user and account panels current by fetching both pieces of data in onCreate
 * and again on every onResume. The two requests are independent: each one updates its own panel or
 * shows a toast with its error message.
 */
package com.branelix.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.MineFragment;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineFragment, MineModel> {

    @Inject
    public MinePresenter(MineFragment fragment, MineModel model) {
        super(fragment, model);
    }

    /**
     * Starts both requests together without waiting for either one. If the user info request
     * fails, the account info request still runs and updates its panel.
     */
    private void loadData() {
        mModel.getUserInfo().as(bindLifecycle())
                .subscribe(userInfo -> mView.showUserInfo(userInfo),
                        throwable -> TOAST.showShort(throwable.getMessage()));
        mModel.getMyAccountInfo().as(bindLifecycle())
                .subscribe(accountInfo -> mView.showAccountInfo(accountInfo),
                        throwable -> TOAST.showShort(throwable.getMessage()));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
