/*
 * Response of the recommended-vehicle call: the driver plus two vehicle lists.
 * ChooseVehiclePresenter flattens them into one list and flags the first list's entries as
 * matches.
 */
package com.branelix.grab.model.bean;

import com.google.gson.annotations.SerializedName;
import com.branelix.model.model.bean.DriverInfo;
import com.branelix.model.model.bean.VehicleInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐车辆列表
 */

public class VehicleMatch implements Serializable {

    @SerializedName("driverInfo")
    public DriverInfo driverInfo; //司机
    /**
     * Starts empty, so an absent key yields an empty list rather than null.
     */
    @SerializedName("vehicleInfoYes") //全程推荐车辆
    public List<VehicleInfo> vehicleInfoYes = new ArrayList<>();
    @SerializedName("vehicleInfoNo") //同城推荐车辆
    public List<VehicleInfo> vehicleInfoNo = new ArrayList<>();
}
