/*
 * Confirm-loading screen that collects the shipped quantity, a remark, one photo and a vehicle for
 * a waybill, and submits them through its presenter. The waybill travels in a Bundle under the key
 * "detail": buildBundle writes it and getExtraData stores it on the presenter. initData shows the
 * measure unit and preselects the vehicle matching the waybill's car number. initView wires every
 * input so each edit is pushed into the presenter immediately, and loadRequest submits whatever
 * the presenter has accumulated.
 */
package com.branelix.waybill.view;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;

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
import com.branelix.waybill.presenter.ConfirmLoadPresenter;
import com.branelix.widget.dialog.BottomSelectorDialog;
import com.branelix.widget.utils.FormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

/**
 * Describe: 确认装货
 */
public class ConfirmLoadActivity extends BaseMvpActivity<ActivityReceiptUploadBinding, ConfirmLoadPresenter> {

    /**
     * The key "detail" must match the one getExtraData reads, or the presenter never receives the
     * waybill.
     */
    public static Bundle buildBundle(WaybillDetail waybillDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", waybillDetail);
        return bundle;
    }

    @Override
    protected void getExtraData(Bundle bundle) {
        // With no extras the presenter's detail is not set here, and initData then skips all of
        // its setup when the detail is null.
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
            // The vehicle list is fetched once to preselect a vehicle; on failure only the error
            // message is toasted and no vehicle code is set.
            getPresenter().getModel()
                    .getMyVehicleList()
                    .as(bindLifecycle())
                    .subscribe(vehicleInfos -> {
                        for (VehicleInfo vehicleInfo : vehicleInfos) {
                           // The loop does not stop at the first match, so if two vehicles share
                           // the waybill's plate number the last one wins; Objects.equals also
                           // counts two null plates as a match.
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
        mBinding.titleBar.setTitleText("确认装货");

        // Both filters run on each edit, the cashier filter first, then the range filter built
        // with bounds 0.0 and 99999.99 and the given message.
        mBinding.edtWeight.setFilters(new InputFilter[]{new InputFilterCashier(), new InputFilterRangeDouble(0.0, 99999.99, "最大吨数不能超过99999.99")});
        // skipInitialValue drops the text emitted at subscription, so the presenter gets a
        // quantity only after the user edits the field.
        RxTextView.textChanges(mBinding.edtWeight)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(value -> {
                    // One field serves both units: measure 1 sends the parsed number to the
                    // shipping weight, any other measure sends it to the shipping volume.
                    if (getPresenter().getWaybillDetail().measure == 1 ) {
                        getPresenter().setActualShippingWeight(FormatUtils.string2Double(value.toString()));
                    }else {
                        getPresenter().setActualShippingVolume(FormatUtils.string2Double(value.toString()));
                    }
                });

        // The remark is likewise forwarded on every change after the first user edit.
        RxTextView.textChanges(mBinding.edtRemark)
                .skipInitialValue()
                .as(bindLifecycle())
                .subscribe(value -> getPresenter().setActualShippingRemarks(value.toString()));

        // Tapping the image requests storage and camera permissions; items let through by
        // PermissionTransformer open the single-pick album.
        clickView(mBinding.ivImg)
                .subscribe(o -> new RxPermissions(this)
                        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA)
                        .compose(new PermissionTransformer())
                        .flatMap(permission -> RxAlbum.of().single().start(getSupportFragmentManager()))
                        .as(bindLifecycle())
                        .subscribe(strings -> {
                            // Only the first picked entry is used; its Uri becomes a file path
                            // that is shown in the image view and stored as the shipping image.
                            String path = UriUtils.uri2File(strings.get(0)).getAbsolutePath();
                            ImageLoader.display(path, mBinding.ivImg);
                            getPresenter().setActualShippingImg(path);
                        })
                );

        //选择车辆
        clickView(mBinding.tvSelectedCar)
                .subscribe(o -> {
                    KeyboardUtils.hideSoftInput(this);
                    // The list is fetched again on each tap instead of reusing initData's result;
                    // a pick overwrites both the shown plate and the vehicle code set there.
                    getPresenter().getModel()
                            .getMyVehicleList()
                            .as(bindLifecycle())
                            .subscribe(vehicleInfos -> BottomSelectorDialog.show(getSupportFragmentManager(), vehicleInfos, (picker, data, position) -> {
                                VehicleInfo vehicleInfo = (VehicleInfo) data;
                                mBinding.tvSelectedCar.setText(vehicleInfo.plateNumber);
                                getPresenter().setVehicleCode(vehicleInfo.vehicleId);
                            }), throwable -> TOAST.showShort(throwable.getMessage()));
                });

        // Submission runs at once, with no confirmation dialog.
        clickView(mBinding.tvSure)
                .subscribe(o -> getPresenter().loadRequest());
    }
}
