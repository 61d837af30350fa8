/*
 * Builds and submits the place-order request for the vehicles chosen for one order. The view must
 * call setDriverInfo, setGrabDetail and setVehicleInfoList before saveGrab, which reads all three.
 * On success it signals a refresh over EventBus, returns RESULT_OK and closes the screen.
 */
package com.branelix.grab.presenter;

import android.app.Activity;
import android.content.Intent;

import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.model.bean.SendOrderRequest;
import com.branelix.grab.view.CarrierDetailActivity;
import com.branelix.model.handle.DialogTransformer;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.VehicleInfo;
import com.branelix.widget.bean.RefreshEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter
 */

public class CarrierDetailPresenter extends BasePresenter<CarrierDetailActivity, GrabModel> {

    /*用户信息*/
    private DriverInfo driverInfo;
    /*货源详情*/
    private GrabDetail grabDetail;
    /*已选择的车辆*/
    private ArrayList<VehicleInfo> vehicleInfoList;

    /**
     * Reused across calls. saveGrab overwrites its order code and replaces its vehicle list each
     * time, so a retry after a failure sends a fresh list.
     */
    private final SendOrderRequest sendOrderRequest = new SendOrderRequest();

    @Inject
    public CarrierDetailPresenter(CarrierDetailActivity view, GrabModel model) {
        super(view, model);
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public GrabDetail getGrabDetail() {
        return grabDetail;
    }

    public ArrayList<VehicleInfo> getVehicleInfoList() {
        return vehicleInfoList;
    }

    public void saveGrab() {
        sendOrderRequest.orderCode = grabDetail.orderCode;
        sendOrderRequest.tranInfoAddREQLownerTran = new ArrayList<>();

        SendOrderRequest.TranInfo tranInfo;
        // Builds one entry per selected vehicle, all with the same driver, and an empty selection
        // sends an empty list. For example, measure 1 with two vehicles of 10.0 and 8.5 tonnes
        // gives two entries with weight 10.0 and 8.5, and volume null.
        for (VehicleInfo vehicleInfo : vehicleInfoList) {
            tranInfo = new SendOrderRequest.TranInfo();
            tranInfo.driverCode = String.valueOf(driverInfo.udId);
            tranInfo.vehicleCode = vehicleInfo.vehicleId;
            tranInfo.measure = grabDetail.measure;
            if (grabDetail.measure == 1) { //吨
                tranInfo.weight = vehicleInfo.weight;
            } else { //方
                tranInfo.volume = vehicleInfo.volume;
            }
            sendOrderRequest.tranInfoAddREQLownerTran.add(tranInfo);
        }

        // The request runs through DialogTransformer with the text 正在抢单... and through
        // bindLifecycle() before subscribing. A failure only toasts the error message and leaves
        // the screen open.
        getModel()
                .saveGrab(sendOrderRequest)
                .compose(new DialogTransformer<>(getView(), "正在抢单..."))
                .as(bindLifecycle())
                .subscribe(response -> {
                    // Posts a RefreshEvent so listeners can reload, then sets an empty RESULT_OK
                    // result before finish() so the calling screen sees success.
                    EventBus.getDefault().post(new RefreshEvent());
                    TOAST.showShort("抢单成功");
                    getView().setResult(Activity.RESULT_OK, new Intent());
                    getView().finish();
                }, e -> TOAST.showShort(e.getMessage()));
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setGrabDetail(GrabDetail grabDetail) {
        this.grabDetail = grabDetail;
    }

    public void setVehicleInfoList(ArrayList<VehicleInfo> vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }
}
