/*
 * Confirm-unloading and receipt-upload screen that collects the unloaded quantity, a remark, a
 * receipt photo and a vehicle, then submits them after a confirmation dialog. It reuses the
 * receipt-upload layout and relabels its views in initView, so the same binding serves both
 * loading and unloading. The waybill arrives under the key "detail" through getExtraData and
 * drives the title, the unit label and the vehicle preselection. Each input is pushed into the
 * presenter as it changes, and unLoadRequest sends the accumulated values.
 */
package com.branelix.waybill.view;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.album.RxAlbum;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.ImageLoader;
import com.branelix.base.utils.PermissionTransformer;
import com.branelix.base.utils.TOAST;
import com.branelix.base.utils.inputFilter.InputFilterCashier;
import com.branelix.base.utils.inputFilter.InputFilterRangeDouble;
import com.branelix.model.model.bean.VehicleInfo;
import com.branelix.model.model.bean.WaybillDetail;
import com.branelix.waybill.databinding.ActivityReceiptUploadBinding;
import com.branelix.waybill.presenter.ConfirmUnLoadPresenter;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.dialog.BottomSelectorDialog;
import com.branelix.widget.utils.FormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

/**
 * Describe: 确认卸货 | 上传回单
 */
public class ConfirmUnLoadActivity extends BaseMvpActivity<ActivityReceiptUploadBinding, ConfirmUnLoadPresenter> {


    /**
     * The key "detail" must match the one getExtraData reads.
     */
    public static Bundle buildBundle(WaybillDetail waybillDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", waybillDetail);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        // Without extras no detail is set, initData skips its setup, and initView needs the detail
        // to have been set already.
        if (bundle != null) {
            WaybillDetail waybillDetail = (WaybillDetail) bundle.getSerializable("detail");
            getPresenter().setWaybillDetail(waybillDetail);
        }
    }

    @Override
    protected void initData() {
        WaybillDetail detail = getPresenter().getWaybillDetail();
        if (detail != null) {
            mBinding.labelUnit.setText(detail.getMeasureStr());
            // A failed fetch only toasts the error message and sets no vehicle code.
            getPresenter().getModel()
                    .getMyVehicleList()
                    .as(bindLifecycle())
                    .subscribe(vehicleInfos -> {
                        for (VehicleInfo vehicleInfo : vehicleInfos) {
                            // Every match is applied, so with duplicate plate numbers the last
                            // matching vehicle wins; two null plates also match.
                            if (Objects.equals(vehicleInfo.plateNumber, detail.carNum)) {
                                mBinding.tvSelectedCar.setText(vehicleInfo.plateNumber);
                                getPresenter().setVehicleCode(vehicleInfo.vehicleId);
                            }
                        }
                    }, throwable -> TOAST.showShort(throwable.getMessage()));
        }
    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty is true for null or zero length, so a waybill with no refuse reason
        // gets the unloading title and one with any reason gets the receipt-upload title.
        mBinding.titleBar.setTitleText(TextUtils.isEmpty(getPresenter().getWaybillDetail().refuseReason) ? "确认卸货" : "上传回单");
        // These labels replace the loading texts of the shared layout.
        mBinding.labelWeight.setText("卸货数量");
        mBinding.labelCar.setText("运输车辆");
        mBinding.labelEvidence.setText("回单上传");
        mBinding.tvWarning.setText("请确认货物已送达目的地，并完成卸货");
        mBinding.tvSure.setText("确认签收");


        // Same input rules as loading: cashier filter first, then the range filter with bounds 0.0
        // and 99999.99.
        mBinding.edtWeight.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0.0, 99999.99, "最大吨数不能超过99999.99")});
        // The initial text is skipped, so only user edits reach the presenter.
        RxTextView.textChanges(mBinding.edtWeight)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(value -> {
                    // measure 1 stores the number as the unload weight; any other measure stores
                    // it as the unload volume.
                    if (getPresenter().getWaybillDetail().measure == 1 ) {
                        getPresenter().setActualUnloadWeight(FormatUtils.string2Double(value.toString()));
                    }else {
                        getPresenter().setActualUnloadVolume(FormatUtils.string2Double(value.toString()));
                    }
                });

        RxTextView.textChanges(mBinding.edtRemark)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(value -> getPresenter().setReceiptRemarks(value.toString()));

        // Items passing PermissionTransformer open the single-pick album; only the first picked
        // entry's path is displayed and kept as the receipt image.
        clickView(mBinding.ivImg)
                .subscribe(o -> new RxPermissions(this)
                        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA)
                        .compose(new PermissionTransformer())
                        .flatMap(permission -> RxAlbum.of().single().start(getSupportFragmentManager()))
                        .as(bindLifecycle())
                        .subscribe(strings -> {
                            String path = UriUtils.uri2File(strings.get(0)).getAbsolutePath();
                            ImageLoader.display(path, mBinding.ivImg);
                            getPresenter().setReceiptImg(path);
                        })
                );

        //选择车辆
        clickView(mBinding.tvSelectedCar)
                .subscribe(o -> {
                    KeyboardUtils.hideSoftInput(this);
                    // The list is fetched again on each tap, and a pick overwrites the preselected
                    // plate and vehicle code.
                    getPresenter().getModel()
                            .getMyVehicleList()
                            .as(bindLifecycle())
                            .subscribe(vehicleInfos -> BottomSelectorDialog.show(getSupportFragmentManager(), vehicleInfos, (picker, data, position) -> {
                                VehicleInfo vehicleInfo = (VehicleInfo) data;
                                mBinding.tvSelectedCar.setText(vehicleInfo.plateNumber);
                                getPresenter().setVehicleCode(vehicleInfo.vehicleId);
                            }), throwable -> TOAST.showShort(throwable.getMessage()));
                });

        // Only the right-hand button of the dialog triggers unLoadRequest; the left one sends
        // nothing.
        clickView(mBinding.tvSure)
                .subscribe(o -> new AskDialog.Builder()
                        .setContent("是否确认卸货")
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setOnRightClickListener(v -> getPresenter().unLoadRequest())
                        .show(getSupportFragmentManager()));
    }

}
