package com.branelix.main.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branelix.base.base.BaseActivity;
import com.branelix.grab.view.GrabFragment;
import com.branelix.main.R;
import com.branelix.main.databinding.ActivityMainBinding;
import com.branelix.mine.view.MineFragment;
import com.branelix.waybill.view.WaybillFragment;
import com.branelix.widget.bean.GrabPageEvent;
import com.branelix.widget.bean.WaybillIndexEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the hall, waybill and mine tabs over a pager that only code can switch.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The adapter hands out these same instances, so positions 0 to 2 must keep the order of the
     * radio tabs.
     */
    private Fragment[] fragments;

    @Override
    protected void initView() {
        // Page order follows the tab order rbGrab, rbWaybill, rbMine.
        fragments = new Fragment[]{new GrabFragment(), new WaybillFragment(), new MineFragment()};
        // With this behaviour only the visible page reaches RESUMED, and the other retained pages
        // stop at STARTED.
        mBinding.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        // All three pages stay alive: WaybillFragment takes WaybillIndexEvent on its own view.
        mBinding.vpContent.setOffscreenPageLimit(fragments.length - 1);

        // This listener is the only place the pager moves, so each index must match the page order
        // in fragments.
        mBinding.tbGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbGrab) {
                // false jumps straight to the page with no scroll animation.
                mBinding.vpContent.setCurrentItem(0, false);
            } else if (checkedId == R.id.rbWaybill) {
                mBinding.vpContent.setCurrentItem(1, false);
            } else if (checkedId == R.id.rbMine) {
                mBinding.vpContent.setCurrentItem(2, false);
            }
        });
        // This runs after the listener is set, so the first page is selected through the same path
        // as a tap.
        mBinding.rbGrab.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering twice throws in EventBus, so this stays paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the waybill tab; WaybillFragment selects the status page itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaybillIndexEvent(WaybillIndexEvent event) {
        // This goes through the group listener to reach page 1. If the tab is already checked, no
        // change event fires.
        mBinding.rbWaybill.setChecked(true);
    }

    /**
     * Opens the hall tab (the empty waybill page's action).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrabPageEvent(GrabPageEvent event) {
        mBinding.rbGrab.setChecked(true);
    }
}
