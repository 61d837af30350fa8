/*
 * Reads the cached user once when the view is created, keeps it in a field and passes it to the
 * view's showUserInfo. A failure only produces a toast of the error message.
 */
package com.branelix.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.PersonalInfoActivity;
import com.branelix.model.model.bean.UserInfo;

import javax.inject.Inject;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoActivity, MineModel> {
    /**
     * Null until the cache emits in onCreate. getUserInfo returns the last stored value, so
     * callers must handle null before that point.
     */
    private UserInfo userInfo;

    @Inject
    public PersonalInfoPresenter(PersonalInfoActivity activity, MineModel model) {
        super(activity, model);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        mModel.getUserInfoCache().as(bindLifecycle()).subscribe(userInfo -> {
            PersonalInfoPresenter.this.userInfo = userInfo;
            mView.showUserInfo(userInfo);
        }, throwable -> TOAST.showShort(throwable.getMessage()));
    }
}
