/*
 * Shows the detail of one bill. The launch extras carry an id, which is passed to the presenter,
 * and the presenter's result is rendered by showFinancialDetail. The bill type chooses the icon,
 * and only type 1 bills get a right arrow and open a waybill detail when tapped.
 */
package com.branelix.mine.view;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.branelix.base.base.BaseMvpActivity;
import com.branelix.mine.R;
import com.branelix.mine.databinding.ActivityFinancialDetailBinding;
import com.branelix.mine.model.bean.FinancialDetail;
import com.branelix.mine.presenter.FinancialDetailPresenter;
import com.branelix.router.RouterLauncher;
import com.branelix.widget.utils.FormatUtils;

public class FinancialDetailActivity extends BaseMvpActivity<ActivityFinancialDetailBinding, FinancialDetailPresenter> {


    public static Bundle buildBundle(Integer id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        // getInt returns 0 when the key is missing.
        int id = bundle.getInt("id");
        getPresenter().setDFundsId(id);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * A null type gives resource 0, which clears the icon. Type 1 uses icon_bill_type_tran, type 2
     * icon_bill_type_recharge, and any other value icon_bill_type_withdraw, so type 3 shows the
     * withdraw icon.
     */
    public void showFinancialDetail(FinancialDetail data) {
        // 账单类型
        mBinding.ivBillType.setImageResource(data.objectType == null ? 0 :
                data.objectType == 1 ? R.drawable.icon_bill_type_tran :
                        data.objectType == 2 ? R.drawable.icon_bill_type_recharge : R.drawable.icon_bill_type_withdraw);
        mBinding.tvBillType.setText(data.getObjectTypeStr());
        // The funds type text goes directly in front of the formatted amount, with no separator.
        mBinding.tvAmount.setText(String.format("%s%s", data.getFundsTypeStr(), FormatUtils.double2String(data.fundsAmount)));
        mBinding.tvTime.setText(data.createTime);
        mBinding.tvBillNO.setText(data.objectId);

        // Only type 1 gets the trailing arrow, matching the tap handler below.
        mBinding.tvBillNO.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                data.objectType != null && data.objectType == 1 ? ContextCompat.getDrawable(this, R.drawable.icon_narrow_right) : null,
                null);

        // 跳转到运单详情
        clickView(mBinding.layoutDetail)
                .subscribe(unit -> {
                    // The null check comes first because comparing a null Integer with 1 would
                    // unbox it.
                    if (data.objectType != null && data.objectType == 1) {
                        RouterLauncher.Waybill.DETAIL(this, data.objectId);
                    }
                });
    }
}
