/*
 * Supplies the recommended-vehicle list for one order to a list view. setGrabDetail must run
 * before getListData, which reads its orderCode. Each load also stores the driver from the
 * response, so getDriverInfo returns null until the first load finishes.
 */
package com.branelix.grab.presenter;

import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.grab.model.GrabModel;
import com.branelix.grab.model.bean.GrabDetail;
import com.branelix.grab.view.ChooseVehicleActivity;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter
 */

public class ChooseVehiclePresenter extends BasePresenter<ChooseVehicleActivity, GrabModel>
        implements IListPresenter<VehicleInfo> {

    /*用户信息*/
    private DriverInfo driverInfo;
    /*货源详情*/
    private GrabDetail grabDetail;


    @Inject
    public ChooseVehiclePresenter(ChooseVehicleActivity view, GrabModel model) {
        super(view, model);
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public GrabDetail getGrabDetail() {
        return grabDetail;
    }

    @Override
    public Observable<List<VehicleInfo>> getListData(int page) {
        return getModel()
                .getVehicleMatchList(grabDetail.orderCode)
                .observeOn(Schedulers.io())
                .map(vehicleMatch -> {
                    // Side effect inside map: overwritten on every successful load, with null if
                    // the response carries no driver.
                    driverInfo = vehicleMatch.driverInfo;

                    List<VehicleInfo> list = new ArrayList<>();
                    // vehicleInfoYes entries are flagged isMatch true and placed first;
                    // vehicleInfoNo entries are flagged false and follow, and a null list is
                    // skipped. For example, 2 and 3 entries give 5 items, the first two matched.
                    // The flags are set on the response objects themselves.
                    if (vehicleMatch.vehicleInfoYes != null) { //全程匹配的车
                        for (VehicleInfo v : vehicleMatch.vehicleInfoYes) {
                            v.isMatch = true; //标记匹配车
                        }
                        list.addAll(vehicleMatch.vehicleInfoYes);
                    }
                    if (vehicleMatch.vehicleInfoNo != null) { //同城匹配的车
                        for (VehicleInfo v : vehicleMatch.vehicleInfoNo) {
                            v.isMatch = false;
                        }
                        list.addAll(vehicleMatch.vehicleInfoNo);
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setGrabDetail(GrabDetail grabDetail) {
        this.grabDetail = grabDetail;
    }
}
