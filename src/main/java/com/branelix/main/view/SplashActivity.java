package com.branelix.main.view;

import com.branelix.base.base.BaseActivity;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.main.databinding.ActivitySplashBinding;
import com.branelix.model.UserManager;
import com.branelix.router.RouterLauncher;

/**
 * Launcher screen: opens the main screen when a token is stored, else the login route, and
 * finishes.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (UserManager.getInstance().isLogined()) {
            LaunchUtil.start(this, MainActivity.class);
        } else {
            RouterLauncher.Main.LOGIN();
        }
        // Both branches finish the splash, so going back from the next screen never returns here.
        finish();
    }
}
