/*
 * Settings screen. The rows open personal info, about, and the router's password page. Logout
 * first asks for confirmation in an AskDialog, and only its right button calls the presenter's
 * logout.
 */
package com.branelix.mine.view;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.mine.databinding.ActivitySettingBinding;
import com.branelix.mine.presenter.SettingPresenter;
import com.branelix.router.RouterLauncher;
import com.branelix.widget.dialog.AskDialog;

public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding, SettingPresenter> {

    @Override
    protected void initView() {
        clickView(mBinding.tvPersonalInfo).subscribe(o -> LaunchUtil.start(this, PersonalInfoActivity.class));
        clickView(mBinding.tvAbout).subscribe(o -> LaunchUtil.start(this, AboutActivity.class));
        clickView(mBinding.tvModifyPassword).subscribe(o -> RouterLauncher.Main.SET_PASSWORD());
        // Only the right button gets a listener here, so the "取消" button triggers no logout.
        clickView(mBinding.tvLogout).subscribe(o -> new AskDialog.Builder()
                .setContent("是否退出登录")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(v -> getPresenter().logout(response -> RouterLauncher.Main.LOGIN()))
                .show(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
        
    }
}
