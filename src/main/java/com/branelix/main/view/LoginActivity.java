/*
 * Hosts the login and register screens behind two radio tabs, and shows a consent dialog for the
 * service terms and privacy policy on first run. The tab listener swaps a new LoginFragment or
 * RegisterFragment into flContainer. Fragment lifecycle callbacks push the attached fragment back
 * into the tab state, so tabs and content stay matched both ways. LoginByAccountFragment also
 * reads the isFirstShow flag in the default MMKV store.
 */
package com.branelix.main.view;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.branelix.base.base.BaseActivity;
import com.branelix.base.utils.TOAST;
import com.branelix.main.R;
import com.branelix.main.databinding.ActivityLoginBinding;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.web.SimpleWebActivity;
import com.tencent.mmkv.MMKV;

@Route(path = "/main/login")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Empty override with no super call, so the system back press does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initData() {
        // The flag defaults to true, so the dialog appears on each launch until the right-hand
        // button has been tapped once.
        if (MMKV.defaultMMKV().decodeBool("isFirstShow",true)){
            // The dialog cannot be cancelled and its left button only shows a toast, so it stays
            // until the right-hand button is tapped; the two underlined spans open the agreement
            // pages in SimpleWebActivity.
            AskDialog.Builder askDialog = new AskDialog.Builder()
                    .setCancelable(false)
                    .setTitle("服务协议和隐私政策")
                    .setContent(v -> SpanUtils.with(v)
                            .append("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，我们需要收集你的设备信息、操作日志等个人信息。你可以在设置中查看、变更、删除个人信息并管理你的授权。你可阅读")
                            .append("《用户协议》")
                            .setClickSpan(Color.BLUE, true, views -> SimpleWebActivity.launch(LoginActivity.this,"http://docs.example/index-1.html"))
                            .append("和")
                            .append("《隐私政策》")
                            .setClickSpan(Color.BLUE, true, v1 -> SimpleWebActivity.launch(LoginActivity.this,"http://docs.example/policy.html"))
                            .append("了解详细信息。如您同意，请点击同意开始接受我们的服务。")
                            .create())
                    .setLeftText("暂不使用")
                    .setRightText("同意")
                    .setOnLeftClickListener(view -> TOAST.showShort("请您阅读并同意用户隐私政策"))
                    .setOnRightClickListener(view -> {
                        // The dialog is read from the clicked view's tag; if the tag is empty,
                        // dismissal is skipped but the flag is still cleared.
                        AskDialog dialog = (AskDialog) view.getTag();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        MMKV.defaultMMKV().encode("isFirstShow",false);
                    });
            askDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void initView() {

        mBinding.groupTab
                .setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.tabLogin) {
                        // A new fragment is created on every tab change, so the earlier one's
                        // state is not carried over.
                        FragmentUtils.replace(getSupportFragmentManager(),
                                new LoginFragment(),
                                R.id.flContainer);
                    } else if (checkedId == R.id.tabRegister) {
                        FragmentUtils.replace(getSupportFragmentManager(),
                                new RegisterFragment(),
                                R.id.flContainer);
                    }
                });

        // If the tab starts unchecked, this fires the listener above, which places LoginFragment
        // in the container at start-up.
        mBinding.tabLogin.setChecked(true);

        //监听 RegisterFragment 和 LoginFragment 页面变化
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    // Registered non-recursively, so only fragments in the activity's own manager
                    // are reported, not the forms nested inside LoginFragment.
                    @Override
                    public void onFragmentAttached(@NonNull FragmentManager fm,
                                                   @NonNull Fragment f, @NonNull Context context) {
                        super.onFragmentAttached(fm, f, context);
                        // If the tab already matches, setChecked changes nothing and the group
                        // listener does not fire again, so no second replace follows.
                        if (f instanceof LoginFragment) {
                            mBinding.tabLogin.setChecked(true);
                        } else if (f instanceof RegisterFragment) {
                            mBinding.tabRegister.setChecked(true);
                        }
                    }
                },
                false);
    }
}
