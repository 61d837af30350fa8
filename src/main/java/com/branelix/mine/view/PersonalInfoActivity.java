/*
 * Shows profile details and leads to certification. showUserInfo fills the avatar, name, status
 * text, and the contact-phone field, which gets userName. Tapping the certification row opens
 * CertificationActivity unless the presenter's user info has status 2, in which case a toast says
 * certification is already done.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.databinding.ActivityPersonalInfoBinding;
import com.branelix.mine.presenter.PersonalInfoPresenter;
import com.branelix.model.model.bean.UserInfo;

public class PersonalInfoActivity extends BaseMvpActivity<ActivityPersonalInfoBinding, PersonalInfoPresenter> {
    @Override
    protected void initView() {
        clickView(mBinding.layoutCertification).subscribe(o -> {
            // status 2 means certification already completed
            if (getPresenter().getUserInfo().getStatus() != null && getPresenter().getUserInfo().getStatus() == 2){
                TOAST.showShort("已完成身份认证");
                return;
            }
            LaunchUtil.start(this,CertificationActivity.class);
        });
    }

    @Override
    protected void initData() {

    }

    public void showUserInfo(UserInfo userInfo){
        ImageLoader.avatarCircle(userInfo.avatarUrl,mBinding.ivAvatar);
        mBinding.tvContactName.setText(userInfo.getName());
        mBinding.tvContactPhone.setText(userInfo.userName);
        mBinding.tvCertificationStatus.setText(userInfo.getStateStr());
    }
}
