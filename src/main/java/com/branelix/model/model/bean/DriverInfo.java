/*
 * Driver certification record deserialized by Gson, with two helpers that turn auditState into a
 * certified flag and a display label; UserInfo delegates to these helpers, and the nested vehicle
 * list reuses VehicleInfo.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 司机信息
 */

public class DriverInfo implements Serializable {
    /**
     * Label constants returned by getStateStr; UserInfo also returns STATUE_UNCERTIFIED when it
     * has no DriverInfo.
     */
    public static final String STATUE_UNCERTIFIED = "未认证";
    public static final String STATUE_CERTIFIED = "已认证";

    @SerializedName("address")
    public String address;
    @SerializedName("attention")
    public String attention;
    /**
     * Boxed, so an absent key stays null; only the value 2 is treated as certified.
     */
    @SerializedName("auditState")
    public Integer auditState;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("driverLicImg")
    public String driverLicImg;
    @SerializedName("endValidPeriod")
    public String endValidPeriod;
    @SerializedName("idCardImg")
    public String idCardImg;
    @SerializedName("idCardNumber")
    public String idCardNumber;
    @SerializedName("issuingAuthority")
    public String issuingAuthority;
    @SerializedName("name")
    public String name;
    @SerializedName("permissionDrive")
    public String permissionDrive;
    @SerializedName("sex")
    public int sex;
    @SerializedName("starValidPeriod")
    public String starValidPeriod;
    @SerializedName("udId")
    public int udId;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userId")
    public int userId;
    /**
     * 车辆信息
     */
    @SerializedName("vehicleInfoRES")
    public List<VehicleInfo> vehicleInfoRES;

    public boolean isCertification() {
        // The null check comes first because comparing a null Integer with 2 would unbox it; null
        // and every value other than 2 give false.
        return auditState != null && auditState == 2;
    }

    public String getStateStr() {
        return auditState != null && auditState == 2 ? STATUE_CERTIFIED : STATUE_UNCERTIFIED;
    }
}
