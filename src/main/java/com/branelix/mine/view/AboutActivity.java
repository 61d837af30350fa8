/*
 * Shows the about screen, where a tap on the call-phone view opens the dialer with the service
 * phone number from string resources.
 */
package com.branelix.mine.view;

import com.blankj.utilcode.util.PhoneUtils;
import com.branelix.base.base.BaseActivity;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {


    @Override
    protected void initView() {
        clickView(mBinding.tvCallPhone)
                .subscribe(unit -> PhoneUtils.dial(getString(R.string.service_phone)));
    }

    @Override
    protected void initData() {

    }
}
