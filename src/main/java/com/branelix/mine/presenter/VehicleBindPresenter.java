/*
 * Backs the bind-vehicle screen. The view fills the VehicleInfo from getVehicleInfo, and the front
 * and back photo uploads store their returned URLs in it. bindVehicle submits only the plate
 * number and vin once both are non-empty. Each request shows a progress dialog, is bound to the
 * view's lifecycle, and toasts the exception message on error.
 */
package com.branelix.mine.presenter;

import android.text.TextUtils;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.model.bean.VehicleAttr;
import com.branelix.mine.view.VehicleBindActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.VehicleInfo;

import java.io.File;

import javax.inject.Inject;

public class VehicleBindPresenter extends BasePresenter<VehicleBindActivity, MineModel> {

    /**
     * Shared with the view through getVehicleInfo; the upload callbacks write the image URLs here.
     */
    private final VehicleInfo vehicleInfo = new VehicleInfo();
    private VehicleAttr vehicleAttr;

    @Inject
    public VehicleBindPresenter(VehicleBindActivity view, MineModel model) {
        super(view, model);
    }

    /**
     * Stops at the first empty field, checking plate number before vin. The uploaded photo URLs
     * and every other field are not sent by this call.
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

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * On failure vehicleLicFrontImg is reset to null, so an image from an earlier successful
     * upload is not kept after a failed retry.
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
     * Mirror of uploadVehicle for the back photo, using vehicleLicBackImg and
     * uploadVehicleBackError.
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
