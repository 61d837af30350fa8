/*
 * Wallet screen showing the balance, yesterday's payout and the seven-day payout, with entries for
 * withdrawal, financial details, application history and bank cards. initView wires the fixed
 * buttons. showAccountInfo fills in the figures and wires the bank row, whose action depends on
 * whether a card is bound. The withdraw screen and the bank bind screen both open for a result,
 * and either result calls requestAccountInfo so the figures are fetched again.
 */
package com.branelix.mine.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.mine.databinding.ActivityWalletBinding;
import com.branelix.mine.presenter.WalletPresenter;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.utils.FormatUtils;

@Route(path = "/mine/wallet")
public class WalletActivity extends BaseMvpActivity<ActivityWalletBinding, WalletPresenter> {

    @Override
    protected void initView() {
        // Withdraw opens for a result, so account info is requested again once that screen
        // returns.
        clickView(mBinding.tvWithdraw).subscribe(unit -> ForResultHelper.start(getSupportFragmentManager(), WithdrawActivity.class)
                .as(bindLifecycle())
                .subscribe(intent -> getPresenter().requestAccountInfo()));

        clickView(mBinding.tvFinancialDetail).subscribe(unit -> LaunchUtil.start(this, FinancialListActivity.class));

        clickView(mBinding.tvApplyHistory).subscribe(unit -> LaunchUtil.start(this, WithdrawApplyHistoryActivity.class));
    }

    @Override
    protected void initData() {

    }

    public void showAccountInfo(AccountInfo info) {
        mBinding.tvBalance.setText(FormatUtils.double2String(info.accountOverPrice));
        mBinding.tvYesterdayPayout.setText(FormatUtils.double2String(info.yesterdayPayout));
        mBinding.tvSevenDayPayout.setText(FormatUtils.double2String(info.sevenDayPayout));

        // bindCard true shows the bound text; false shows the unbound text.
        mBinding.tvBankBindStatus.setText(info.bindCard ? "已绑定" : "未绑定");

        // This subscription is created each time showAccountInfo runs, and it captures that call's
        // info, so the check below uses the bindCard passed in here.
        clickView(mBinding.layoutBank).subscribe(unit -> {
            // With no card bound, a dialog offers to go and bind one. A successful bind returns a
            // result that requests account info again.
            if (!info.bindCard) {
                new AskDialog.Builder()
                        .setContent("您还未绑定银行卡")
                        .setLeftText("取消")
                        .setRightText("去绑定")
                        .setOnRightClickListener(v -> ForResultHelper.start(getSupportFragmentManager(), BankBindActivity.class)
                                .as(bindLifecycle())
                                .subscribe(intent -> getPresenter().requestAccountInfo()))
                        .show(getSupportFragmentManager());
            } else {
                // With a card bound, the bank list opens directly and no result is awaited.
                LaunchUtil.start(this, BankListActivity.class);
            }
        });
    }

}
