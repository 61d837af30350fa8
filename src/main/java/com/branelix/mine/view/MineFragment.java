/*
 * Builds the "mine" tab. initView maps each tappable view to a screen launch, dialog, toast or
 * EventBus post, while showAccountInfo and showUserInfo fill the balance figures and profile
 * header from the data passed in. The wallet and vehicle entries are gated on certification, read
 * from the model's cached user info. An uncertified user gets a reminder dialog whose button
 * routes to certification. The waybill shortcuts open nothing here; they post a WaybillIndexEvent
 * carrying a tab index for an EventBus subscriber to handle.
 */
package com.branelix.mine.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.branelix.base.base.BaseMvpFragment;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.databinding.FragmentMineBinding;
import com.branelix.mine.presenter.MinePresenter;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.model.model.bean.UserInfo;
import com.branelix.router.RouterLauncher;
import com.branelix.widget.WidgetDialogUtils;
import com.branelix.widget.bean.WaybillIndexEvent;
import com.branelix.widget.dialog.ServiceDialog;
import com.branelix.widget.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseMvpFragment<FragmentMineBinding,MinePresenter> {
    @Override
    protected void initView() {
        clickView(mBinding.ivService).subscribe(o -> ServiceDialog.show(getChildFragmentManager()));
        clickView(mBinding.ivMessage).subscribe(o -> LaunchUtil.start(this,MessageListActivity.class));
        clickView(mBinding.ivSetting).subscribe(o -> LaunchUtil.start(this, SettingActivity.class));
        clickView(mBinding.layoutPersonal).subscribe(o -> LaunchUtil.start(this,PersonalInfoActivity.class));
        // The cached user info is read again on every tap, so the gate reflects the cache at that
        // moment. The subscription goes through bindLifecycle(), and a failure shows the
        // throwable's message as a toast.
        clickView(mBinding.layoutWallet).subscribe(o -> {
            getPresenter().getModel().getUserInfoCache().as(bindLifecycle()).subscribe(userInfo -> {
                if (userInfo.isCertification()) {
                    LaunchUtil.start(this, WalletActivity.class);
                } else {
                    WidgetDialogUtils.showCertificationRemindDialog(getChildFragmentManager(),
                            v -> RouterLauncher.Mine.CERTIFICATION());
                }
            },throwable -> TOAST.showShort(throwable.getMessage()));
        });
        // Indexes posted: 1 pending, 2 pending loading, 4 pending sign, 5 pending settle, 0 all.
        // Index 3 is not posted from this screen.
        clickView(mBinding.tvWaybillPending).subscribe(o -> EventBus.getDefault().post(new WaybillIndexEvent(1)));
        clickView(mBinding.tvWaybillPendingLoading).subscribe(o -> EventBus.getDefault().post(new WaybillIndexEvent(2)));
        clickView(mBinding.tvWaybillPendingSign).subscribe(o -> EventBus.getDefault().post(new WaybillIndexEvent(4)));
        clickView(mBinding.tvWaybillPendingSettle).subscribe(o -> EventBus.getDefault().post(new WaybillIndexEvent(5)));
        clickView(mBinding.tvWaybillAll).subscribe(o -> EventBus.getDefault().post(new WaybillIndexEvent(0)));
        // Same certification gate and error toast as the wallet entry, but it opens
        // VehicleListActivity.
        clickView(mBinding.tvMyCar).subscribe(o -> {
            getPresenter().getModel().getUserInfoCache().as(bindLifecycle()).subscribe(userInfo -> {
                if (userInfo.isCertification()) {
                    LaunchUtil.start(this, VehicleListActivity.class);
                } else {
                    WidgetDialogUtils.showCertificationRemindDialog(getChildFragmentManager(),
                            v -> RouterLauncher.Mine.CERTIFICATION());
                }
            },throwable -> TOAST.showShort(throwable.getMessage()));
        });
        clickView(mBinding.tvFeedback).subscribe(o -> LaunchUtil.start(this, FeedbackActivity.class));
        // The exception and evaluation entries only show a "coming soon" toast.
        clickView(mBinding.tvException).subscribe(o -> TOAST.showShort("功能开发中，敬请期待！"));
        clickView(mBinding.tvEvaluation).subscribe(o -> TOAST.showShort("功能开发中，敬请期待！"));
    }

    /**
     * Each of the three account amounts goes through double2String. accountInfo is dereferenced
     * directly, so it must not be null.
     */
    public void showAccountInfo(AccountInfo accountInfo){
        mBinding.tvIncomeBalance.setText(FormatUtils.double2String(accountInfo.accountOverPrice));
        mBinding.tvCanWithdraw.setText(FormatUtils.double2String(accountInfo.accountWithdrawPrice));
        mBinding.tvPendingSettle.setText(FormatUtils.double2String(accountInfo.accountSettlementPrice));
    }

    public void showUserInfo(UserInfo userInfo){
        ImageLoader.avatarCircle(userInfo.avatarUrl,mBinding.ivAvatar);
        mBinding.tvCompanyName.setText(userInfo.getName());
        // The status badge becomes visible only once user info has been shown.
        mBinding.tvCertificationStatus.setVisibility(View.VISIBLE);
        mBinding.tvCertificationStatus.setText(userInfo.getStateStr());
        // Requires the badge background to be a GradientDrawable; any other drawable makes the
        // cast throw ClassCastException. Status 2 gets #56A4FF, and any other status, including
        // null, gets #2CC2EA.
        GradientDrawable gradientDrawable = (GradientDrawable) mBinding.tvCertificationStatus.getBackground();
        gradientDrawable.setColor(Color.parseColor(userInfo.getStatus() != null && userInfo.getStatus() == 2 ? "#56A4FF" : "#2CC2EA"));
    }

    @Override
    protected void initData() {
        
    }
}
