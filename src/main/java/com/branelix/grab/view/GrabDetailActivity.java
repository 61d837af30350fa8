/*
 * Shows a grab order's details for the order code passed in the extras, and offers three actions:
 * grab, navigate and call support. showGrabDetail fills the text views from one GrabDetail. The
 * grab and navigation buttons read the presenter's GrabDetail and do nothing while it is null.
 * Grabbing opens ChooseVehicleActivity for a result. Navigation chains two dialogs, first the
 * starting point and then the map app, before handing coordinates to NavigationUtil.
 */
package com.branelix.grab.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.grab.R;
import com.branelix.grab.databinding.ActivityGrabDetailBinding;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.presenter.GrabDetailPresenter;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.NavigationUtil;
import com.branelix.widget.dialog.NavigationAppDialog;
import com.branelix.widget.dialog.NavigationSelectorDialog;
import com.branelix.widget.utils.FormatUtils;

/**
 * <p> 抢单详情
 */
@Route(path = "/grab/detail")
public class GrabDetailActivity extends BaseMvpActivity<ActivityGrabDetailBinding, GrabDetailPresenter> {

    /**
     * The key "orderCode" must match the one read in getExtraData.
     */
    public static Bundle buildBundle(String orderCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        return bundle;
    }

    /**
     * A bundle without "orderCode" yields null, which is passed to the presenter as is.
     */
    @Override protected void getExtraData(@Nullable Bundle extras) {
        if (extras != null) {
            String orderCode = extras.getString("orderCode");
            getPresenter().setOrderCode(orderCode);
        }
    }

    @Override protected void initView() {
        //立即抢单
        clickView(mBinding.tvGrab)
            .subscribe(o -> {
                // Ignores taps while the presenter holds no GrabDetail.
                if (getPresenter().getGrabDetail() == null) return;
                ForResultHelper.start(getSupportFragmentManager(), ChooseVehicleActivity.class, ChooseVehicleActivity.buildBundle(getPresenter().getGrabDetail()))
                    .as(bindLifecycle())
                    .subscribe(data -> {

                    });
            });

        //立即导航
        clickView(mBinding.tvNavigation)
            .subscribe(o -> {
                // Read once per tap, so both dialogs use this snapshot even if the presenter's
                // detail changes while they are open.
                GrabDetail grabDetail = getPresenter().getGrabDetail();
                if (grabDetail == null) return;
                //选择从哪开始导航
                NavigationSelectorDialog.show(getSupportFragmentManager(), index -> {
                    NavigationAppDialog.show(getSupportFragmentManager(), mapApp -> {
                        // Index 0 routes to the destination only, passing null for the start
                        // coordinates and address; any other index routes from the order's start
                        // to its end.
                        if (index == 0) {
                            //单独导航到目的地
                            NavigationUtil.navigation(
                                GrabDetailActivity.this,
                                mapApp,
                                null,
                                null,
                                null,
                                grabDetail.latEnd,
                                grabDetail.lonEnd,
                                grabDetail.getAddressEndDetail()
                            );
                        } else {
                            //从起点到终点导航
                            NavigationUtil.navigation(
                                GrabDetailActivity.this,
                                mapApp,
                                grabDetail.latStart,
                                grabDetail.lonStart,
                                grabDetail.getAddressStartDetail(),
                                grabDetail.latEnd,
                                grabDetail.lonEnd,
                                grabDetail.getAddressEndDetail()
                            );
                        }
                    });
                });
            });

        //电话客服
        clickView(mBinding.tvCallPhone)
            .subscribe(o -> {
                // Dials the number stored in the service_phone string resource.
                PhoneUtils.dial(getString(R.string.service_phone));
            });

    }

    @Override protected void initData() {

    }

    /**
     * Needs a non-null grabDetail, since its fields are read with no check on the object itself.
     */
    public void showGrabDetail(GrabDetail grabDetail) {
        // The shipping window is shown as start and end joined by a hyphen.
        mBinding.tvTime.setText(String.format("%s-%s", grabDetail.shippingTimeStart, grabDetail.shippingTimeEnd));
        mBinding.tvAddressSend.setText(grabDetail.getAddressStartDetail());
        mBinding.tvCustomerSend.setText(String.format("联系人：%s",grabDetail.starContactName));
        mBinding.tvMobileSend.setText(String.format("联系电话：%s",grabDetail.starContactPhone));
        mBinding.tvAddressReceive.setText(grabDetail.getAddressEndDetail());
        mBinding.tvCustomerReceive.setText(String.format("联系人：%s",grabDetail.endContactName));
        mBinding.tvMobileReceive.setText(String.format("联系电话：%s",grabDetail.endContactPhone));

        mBinding.tvDistance.setText(String.format("全程%s公里",FormatUtils.double2String(grabDetail.allDistance)));
        mBinding.tvVehicleType.setText(grabDetail.vehicleType);
        mBinding.tvVehicleLength.setText(grabDetail.vehicleLength);
        mBinding.tvGoodsType.setText(grabDetail.goodsTypeStr);
        mBinding.tvGoodsDetail.setText(grabDetail.goodsDescription);
        // A measure of 1 shows allGoodsWeight and any other value shows allGoodsVolume, in each
        // case followed by the unit text from getMeasureStr; e.g. measure 2 displays the volume.
        mBinding.tvGoodsWeight.setText(String.format("%s%s",  FormatUtils.double2String(grabDetail.measure == 1 ? grabDetail.allGoodsWeight : grabDetail.allGoodsVolume),grabDetail.getMeasureStr()));
        mBinding.tvRemark.setText(grabDetail.orderRemarks);
        // A feeType of 2 shows the unit price univalent; every other feeType shows the total
        // freight.
        mBinding.tvAmount.setText(FormatUtils.double2String(grabDetail.feeType == 2 ? grabDetail.univalent : grabDetail.freight));
    }


}
