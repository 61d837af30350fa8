/*
 * Feeds the vehicle list screen and its two per-row actions: toggling the default vehicle and
 * deleting a vehicle. Both actions hand the raw response to a caller-supplied consumer, so the
 * view decides how to refresh, and only toast on error.
 */
package com.branelix.mine.presenter;

import com.branelix.base.list.group.IListPresenter;
import com.branelix.base.presenter.BasePresenter;
import com.branelix.base.utils.TOAST;
import com.branelix.mine.model.MineModel;
import com.branelix.mine.view.VehicleListActivity;
import com.branelix.model.model.bean.Response;
import com.branelix.model.model.bean.VehicleInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class VehicleListPresenter extends BasePresenter<VehicleListActivity, MineModel> implements IListPresenter<VehicleInfo> {

    @Inject
    public VehicleListPresenter(VehicleListActivity view, MineModel model) {
        super(view, model);
    }

    /**
     * The whole list comes from one request. Any page above 1 yields an empty list without calling
     * the model.
     */
    @Override
    public Observable<List<VehicleInfo>> getListData(int page) {
        return page > 1 ? Observable.just(Collections.<VehicleInfo>emptyList()) : getModel().getMyVehicleList();
    }

    /**
     * Sends the inverse of the current flag: defautFlag 1 sends 0, and any other value sends 1,
     * together with the vehicle's status and vehicleId.
     */
    public void setVehicleDefault(VehicleInfo info, Consumer<Response<Object>> consumer) {
        getModel().setVehicleDefault(info.defautFlag == 1 ? 0 : 1, info.status, info.vehicleId)
                .as(bindLifecycle())
                .subscribe(consumer, e -> TOAST.showShort(e.getMessage()));
    }

    public void deleteVehicle(VehicleInfo info, Consumer<Response<Object>> consumer) {
        getModel().deleteVehicle(info.vehicleId)
                .as(bindLifecycle())
                .subscribe(consumer, e -> TOAST.showShort(e.getMessage()));
    }
}
