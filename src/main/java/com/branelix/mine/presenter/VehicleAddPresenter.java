/*
 * Drives the add-vehicle screen. The view fills the one VehicleInfo returned by getVehicleInfo,
 * and the two photo uploads write their returned image URLs into that same record. addVehicle
 * checks the full record before sending it, and bindVehicle checks and sends only plate number and
 * vin; both go through MineModel. getAllAttr serves the vehicle attribute options, asking the
 * model once and reusing the cached value after that. Each submit or upload shows a progress
 * dialog, is bound to the view's lifecycle, and toasts the exception message on error.
 */
package com.branelix.mine.presenter;

import android.text.TextUtils;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.VehicleAttr;
import com.branelix.mine.view.VehicleAddActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class VehicleAddPresenter extends BasePresenter<VehicleAddActivity, MineModel> {

    /**
     * One mutable record shared with the view. It is final, so the reference handed out by
     * getVehicleInfo is always the one the submit and upload methods read and write.
     */
    private final VehicleInfo vehicleInfo = new VehicleInfo();
    /**
     * Cache for the attribute options; null until the first model result passes through
     * getAllAttr.
     */
    private VehicleAttr vehicleAttr;

    @Inject
    public VehicleAddPresenter(VehicleAddActivity view, MineModel model) {
        super(view, model);
    }

    /**
     * Checks fourteen fields in a fixed order and stops at the first gap with one prompt, so the
     * user fixes one field per attempt; the record is sent only after every check passes.
     */
    public void addVehicle() {
        if (TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            TOAST.showShort("请填写车牌");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.vehicleOwner)) {
            TOAST.showShort("请填写车辆所有人");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.vehicleType)) {
            TOAST.showShort("请选择车辆类型");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.plateColor)) {
            TOAST.showShort("请选择车牌颜色");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.energyType)) {
            TOAST.showShort("请选择车辆能源类型");
            return;
        }
        // Numeric fields count as missing when they are null or zero, so an entered 0 is rejected
        // the same as a blank field.
        if (vehicleInfo.permittedWeight == null || vehicleInfo.permittedWeight == 0) {
            TOAST.showShort("请填写核定载质量");
            return;
        }
        if (vehicleInfo.tonnage == null || vehicleInfo.tonnage == 0) {
            TOAST.showShort("请填写车辆吨位");
            return;
        }
        if (vehicleInfo.length == null || vehicleInfo.length == 0) {
            TOAST.showShort("请填写车辆车长");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.useNature)) {
            TOAST.showShort("请填写车辆使用性质");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.issuingAuthority)) {
            TOAST.showShort("请填写发证机关");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.registerDate)) {
            TOAST.showShort("请选择注册日期");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.issueDate)) {
            TOAST.showShort("请选择发证日期");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.vin)) {
            TOAST.showShort("请填写车辆识别代码");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.rtcNomber)) {
            TOAST.showShort("请填写道路运输证号");
            return;
        }

        // Sends the whole record, including any photo URLs set by the uploads. Success calls the
        // view's postSuccess; on error the record is left unchanged for a retry.
        getModel()
                .addVehicle(vehicleInfo)
                .compose(new DialogTransformer<>(getView(), "正在提交..."))
                .as(bindLifecycle())
                .subscribe(response -> getView().postSuccess(), e -> TOAST.showShort(e.getMessage()));
    }

    /**
     * Needs only plate number and vin, checked in that order; no other field of the record is
     * validated or sent.
     */
    public void bindVehicle() {
        if (TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            TOAST.showShort("请填写车牌");
            return;
        }
        if (TextUtils.isEmpty(vehicleInfo.vin)) {
            TOAST.showShort("请填写车辆识别代码");
            return;
        }
        getModel()
                .bindVehicle(vehicleInfo.plateNumber, vehicleInfo.vin)
                .compose(new DialogTransformer<>(getView(), "正在提交..."))
                .as(bindLifecycle())
                .subscribe(response -> getView().postSuccess(), e -> TOAST.showShort(e.getMessage()));
    }

    /**
     * Returns the cache when it is filled. Otherwise it returns the model's request, whose
     * doOnNext stores each emitted value so later calls skip the model.
     */
    public Observable<VehicleAttr> getAllAttr() {
        // Reads the field once into a local, so the null check and the value emitted below are the
        // same reference.
        VehicleAttr attr = vehicleAttr;
        if (attr == null) {
            return getModel().getAllAttr().doOnNext(vehicleAttr -> this.vehicleAttr = vehicleAttr);
        }
        // Cached path: emits the value on an io thread and delivers it on the main thread.
        return Observable.just(attr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * Front photo: on success the returned url becomes vehicleLicFrontImg and the result goes to
     * showIdentifyVehicleInfo. On failure the field is set to null, so an image from an earlier
     * successful upload is not submitted later, and uploadVehicleError is called.
     */
    public void uploadVehicle(File file) {
        getModel().uploadVehicle(file)
                .compose(new DialogTransformer<>(getView(), "正在识别..."))
                .as(bindLifecycle())
                .subscribe(vehicle -> {
                    vehicleInfo.vehicleLicFrontImg = vehicle.url;
                    getView().showIdentifyVehicleInfo(vehicle);
                }, e -> {
                    vehicleInfo.vehicleLicFrontImg = null;
                    getView().uploadVehicleError();
                    TOAST.showShort(e.getMessage());
                });
    }

    /**
     * Same flow as uploadVehicle for the back photo, writing vehicleLicBackImg and reporting
     * failure through uploadVehicleBackError.
     */
    public void uploadVehicleBack(File file) {
        getModel().uploadVehicleBack(file)
                .compose(new DialogTransformer<>(getView(), "正在识别..."))
                .as(bindLifecycle())
                .subscribe(vehicle -> {
                    vehicleInfo.vehicleLicBackImg = vehicle.url;
                    getView().showIdentifyVehicleInfo(vehicle);
                }, e -> {
                    vehicleInfo.vehicleLicBackImg = null;
                    getView().uploadVehicleBackError();
                    TOAST.showShort(e.getMessage());
                });
    }
}
