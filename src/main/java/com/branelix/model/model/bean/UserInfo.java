/*
 * User record whose helpers prefer the nested DriverInfo and fall back to account fields or
 * defaults when it is absent.
 */
package com.branelix.model.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 用户信息
 */

public class UserInfo implements Serializable {

    @SerializedName("userId")
    public Integer userId;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("username")
    public String userName;
    /**
     * 认证信息
     */
    @SerializedName("driverInfo")
    public DriverInfo driverInfo;
    /**
     * 车辆列表
     */
    @SerializedName("vehicleInfos")
    public List<VehicleInfo> vehicleInfos;

    public boolean isCertification() {
        return driverInfo != null && driverInfo.isCertification();
    }

    //返回对应名字
    public String getName() {
        // TextUtils.isEmpty covers both null and empty names, so a driver record with a blank name
        // still falls back to userName.
        return (driverInfo != null && !TextUtils.isEmpty(driverInfo.name)) ? driverInfo.name : userName;
    }

    public Integer getStatus() {
        // Returns null, not a code, when there is no driver record.
        return driverInfo == null ? null : driverInfo.auditState;
    }

    public String getStateStr() {
        return driverInfo != null ? driverInfo.getStateStr() : DriverInfo.STATUE_UNCERTIFIED;
    }
}
