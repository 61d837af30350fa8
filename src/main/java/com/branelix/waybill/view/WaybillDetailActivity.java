/*
 * Shows one waybill's details and runs its next step. The transport code comes in the launch
 * bundle and goes to the presenter in getExtraData. The presenter keeps that code and the loaded
 * WaybillDetail, and it calls showWaybillDetail to fill the screen. The click handlers in initView
 * read presenter state at click time, so the navigation and status clicks do nothing until a
 * detail has loaded. The action button's label and its behavior both come from tranStatus. After
 * any action succeeds, the detail is requested again and a RefreshEvent is posted on the default
 * EventBus.
 */
package com.branelix.waybill.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ClipboardUtil;
import com.branelix.base.utils.DialogUtils;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.LaunchUtil;
import com.branelix.base.utils.TOAST;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.R;
import com.branelix.waybill.databinding.ActivityWaybillDetailBinding;
import com.branelix.waybill.presenter.WaybillDetailPresenter;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.NavigationUtil;
import com.branelix.widget.bean.RefreshEvent;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.dialog.NavigationAppDialog;
import com.branelix.widget.dialog.NavigationSelectorDialog;
import com.branelix.widget.dialog.ServiceDialog;
import com.branelix.widget.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单详情
 */
@Route(path = "/waybill/detail")
public class WaybillDetailActivity extends BaseMvpActivity<ActivityWaybillDetailBinding, WaybillDetailPresenter> {

    /**
     * Builds the launch extras for this screen. The key "tranCode" must match the key read in
     * getExtraData.
     */
    public static Bundle buildBundle(String tranCode) {
        Bundle bundle = new Bundle();
        bundle.putString("tranCode", tranCode);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, so the presenter then receives a
        // null code.
        String tranCode = bundle.getString("tranCode");
        getPresenter().setTranCode(tranCode);
    }

    @Override
    protected void initView() {
        // Copies the code held by the presenter, not the text shown in tvTranCode.
        clickView(mBinding.tvTranCode).subscribe(unit -> {
            ClipboardUtil.copyText(getPresenter().getTranCode());
            TOAST.showShort(getString(R.string.warning_copy_text));
        });
        clickView(mBinding.tvContactService).subscribe(unit -> ServiceDialog.show(getSupportFragmentManager()));
        clickView(mBinding.layoutStatus).subscribe(unit -> LaunchUtil.start(this, WaybillStatusActivity.class));
        clickView(mBinding.tvNavigation).subscribe(unit -> {
            WaybillDetail waybillDetail = getPresenter().getWaybillDetail();
            if (waybillDetail == null) return;
            // Two dialogs are chained. The first gives a position, and then the second gives the
            // navigation app type. Position 0 passes null start values and only the destination.
            // Any other position passes both the start and end coordinates and addresses.
            NavigationSelectorDialog.show(getSupportFragmentManager(), position -> NavigationAppDialog.show(getSupportFragmentManager(), type -> {
                if (position == 0) {
                    NavigationUtil.navigation(this, type, null, null, null
                            , waybillDetail.latEnd, waybillDetail.lonEnd, waybillDetail.getAddressEndDetail());
                } else {
                    NavigationUtil.navigation(this, type, waybillDetail.latStart, waybillDetail.lonStart, waybillDetail.getAddressStartDetail()
                            , waybillDetail.latEnd, waybillDetail.lonEnd, waybillDetail.getAddressEndDetail());
                }
            }));
        });
        // Reads the detail when clicked, and ignores the click until a detail has loaded. This
        // handler passes the waybill's code to the status screen through its bundle.
        clickView(mBinding.layoutStatus).subscribe(unit -> {
            WaybillDetail waybillDetail = getPresenter().getWaybillDetail();
            if (waybillDetail == null) return;
            LaunchUtil.start(this, WaybillStatusActivity.class, WaybillStatusActivity.buildBundle(String.valueOf(waybillDetail.tranCode)));
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Fills every view from one detail. It runs again after each successful action, through the
     * presenter's reload.
     */
    public void showWaybillDetail(WaybillDetail waybillDetail) {
        String text = "";
        // Picks the button label. Status 1 gets the accept label only when tranType is null or not
        // 2, so status 1 with tranType 2 gets an empty label. Statuses 2, 3 and 4 get their own
        // labels, and any other status leaves the label empty.
        if (waybillDetail.tranStatus == 1 && (waybillDetail.tranType == null || waybillDetail.tranType != 2)) {
            text = "接单";
        } else if (waybillDetail.tranStatus == 2) {
            text = "确认装货";
        } else if (waybillDetail.tranStatus == 3) {
            text = "确认卸货";
        } else if (waybillDetail.tranStatus == 4) {
            text = "上传回单";
        }
        mBinding.tvSure.setText(text);
        // Visibility follows the label just set, so an empty label hides the button.
        mBinding.tvSure.setVisibility(TextUtils.isEmpty(mBinding.tvSure.getText()) ? View.GONE : View.VISIBLE);
        clickView(mBinding.tvSure).subscribe(unit -> {
            // Uses the same conditions as the label choice, so the action matches the text on the
            // button. Change both together.
            if (waybillDetail.tranStatus == 1 && (waybillDetail.tranType == null || waybillDetail.tranType != 2)) {
                //接单
                new AskDialog.Builder()
                        .setContent("是否确认接单")
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setOnRightClickListener(view -> getPresenter().updateTake(waybillDetail.tranId, response -> {
                            // Reloading brings back the new status, and this method then runs
                            // again with it, moving the button on to the next step.
                            getPresenter().requestWaybillDetail();
                            EventBus.getDefault().post(new RefreshEvent());
                        }))
                        .show(getSupportFragmentManager());
            } else if (waybillDetail.tranStatus == 2) {
                //确认装货
                ForResultHelper.start(getSupportFragmentManager(), ConfirmLoadActivity.class, ConfirmLoadActivity.buildBundle(waybillDetail))
                        .as(bindLifecycle())
                        .subscribe(intent -> {
                           getPresenter().requestWaybillDetail();
                            EventBus.getDefault().post(new RefreshEvent());
                        });
            } else if (waybillDetail.tranStatus == 3) {
                //确认卸货
                ForResultHelper.start(getSupportFragmentManager(), ConfirmUnLoadActivity.class, ConfirmUnLoadActivity.buildBundle(waybillDetail))
                        .as(bindLifecycle())
                        .subscribe(intent -> {
                            getPresenter().requestWaybillDetail();
                            EventBus.getDefault().post(new RefreshEvent());
                        });
            } else if (waybillDetail.tranStatus == 4) {
                //上传回单
                ForResultHelper.start(getSupportFragmentManager(), ConfirmUnLoadActivity.class, ConfirmUnLoadActivity.buildBundle(waybillDetail))
                        .as(bindLifecycle())
                        .subscribe(intent -> {
                            getPresenter().requestWaybillDetail();
                            EventBus.getDefault().post(new RefreshEvent());
                        });
            }
        });
        mBinding.tvTranCode.setText(waybillDetail.tranCode);
        mBinding.tvTranStatus.setText(waybillDetail.getTranStatusStr());
        // null2Length0 turns a null time into an empty string, so missing times show as " - " and
        // not as "null".
        mBinding.tvTime.setText(String.format("%s - %s", StringUtils.null2Length0(waybillDetail.starShippingTime)
                , StringUtils.null2Length0(waybillDetail.endtShippingTime)));
        mBinding.tvAddressSend.setText(waybillDetail.getAddressStartDetail());
        mBinding.tvCustomerSend.setText(String.format("联系人：%s", waybillDetail.starContactName));
        mBinding.tvMobileSend.setText(String.format("联系电话：%s", waybillDetail.starContactPhone));
        mBinding.tvAddressReceive.setText(waybillDetail.getAddressEndDetail());
        mBinding.tvCustomerReceive.setText(String.format("联系人：%s", waybillDetail.endContactName));
        mBinding.tvMobileReceive.setText(String.format("联系电话：%s", waybillDetail.endContactPhone));

        mBinding.tvDistance.setText(String.format("全程%s公里", FormatUtils.double2String(waybillDetail.allDistance)));
        mBinding.tvDriverName.setText(waybillDetail.driverName);
        mBinding.tvDriverMobile.setText(waybillDetail.driverPhone);
        mBinding.tvCarPlate.setText(waybillDetail.carNum);
        mBinding.tvVehicleType.setText(waybillDetail.vehicleType);
        mBinding.tvVehicleLength.setText(waybillDetail.vehicleLength);

        mBinding.tvGoodsType.setText(waybillDetail.goodsTypeStr);
        mBinding.tvGoodsDescribe.setText(waybillDetail.goodsDescription);
        // When measure is 1, the weight is shown with the 吨 suffix. Any other measure shows the
        // volume, formatted by string2Price, with the 方 suffix.
        mBinding.tvGoodsWeight.setText(waybillDetail.measure == 1
                ? String.format("%s吨", FormatUtils.double2String(waybillDetail.weight))
                : String.format("%s方", FormatUtils.string2Price(waybillDetail.volume)));
        mBinding.tvRemark.setText(waybillDetail.orderRemarks);
        mBinding.tvAmount.setText(FormatUtils.double2String(waybillDetail.totalTranAmount));

        // The receipt section is visible only when the image URL is not empty. The following if
        // repeats that check, so the image load and its click handler are skipped when there is no
        // receipt.
        mBinding.layoutReceipt.setVisibility(TextUtils.isEmpty(waybillDetail.receiptImg) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(waybillDetail.receiptImg)) {
            ImageLoader.display(waybillDetail.receiptImg, mBinding.ivReceiptImg);
            // Chooses the actual unload weight or volume by the same measure rule, then adds the
            // unit from getMeasureStr.
            mBinding.tvReceiptDetail.setText(String.format("回单总量%s%s", FormatUtils.double2String(waybillDetail.measure == 1 ? waybillDetail.actualUnloadWeight : waybillDetail.actualUnloadVolume), waybillDetail.getMeasureStr()));
            // The refusal reason shows only when it is not empty and the status is 4. The null
            // check comes first, so the Integer status is not unboxed when it is absent.
            mBinding.tvReceiptReason.setVisibility(!TextUtils.isEmpty(waybillDetail.refuseReason) && waybillDetail.tranStatus != null && waybillDetail.tranStatus == 4
                    ? View.VISIBLE : View.GONE);
            // The span is built even when hidden. It holds a bold heading, a line break, and then
            // the reason, or empty text when the reason is null.
            SpanUtils.with(mBinding.tvReceiptReason)
                    .append("驳回理由").setTypeface(Typeface.DEFAULT_BOLD)
                    .appendLine().append(StringUtils.null2Length0(waybillDetail.refuseReason))
                    .create();

            // Tapping the thumbnail opens the same receipt URL in the large-image dialog.
            clickView(mBinding.ivReceiptImg).subscribe(unit -> DialogUtils.showBigImage(mBinding.ivReceiptImg, waybillDetail.receiptImg));
        }
    }
}
