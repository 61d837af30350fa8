/*
 * Vehicle record deserialized by Gson, with helpers that turn status into a certified flag and a
 * label; isMatch, weight and volume carry no SerializedName, yet Gson still reads and writes them
 * under their field names.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 车辆信息
 */

public class VehicleInfo implements Serializable {

    /**
     * Same label texts as DriverInfo's constants but separate fields; getStatusStr returns these.
     */
    public static final String STATUE_UNCERTIFIED = "未认证";
    public static final String STATUE_CERTIFIED = "已认证";

    /**
     * Boxed, so an absent status stays null; only 2 counts as certified.
     */
    @SerializedName("status")
    public Integer status;
    @SerializedName("plateColor")
    public String plateColor;
    @SerializedName("vin")
    public String vin;

    @SerializedName("vehicleLicBackImg")
    public String vehicleLicBackImg;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("vehicleType")
    public String vehicleType;
    @SerializedName("vehicleOwner")
    public String vehicleOwner;
    @SerializedName("vehicleId")
    public Integer vehicleId;
    @SerializedName("qcNumber")
    public String qcNumber;
    @SerializedName("permittedWeight")
    public Double permittedWeight;

    @SerializedName("energyType")
    public String energyType;
    @SerializedName("plateNumber")
    public String plateNumber;
    @SerializedName("issueDate")
    public String issueDate;
    @SerializedName("tonnage")
    public Double tonnage;
    @SerializedName("length")
    public Double length;
    @SerializedName("issuingAuthority")
    public String issuingAuthority;
    @SerializedName("defautFlag")
    public int defautFlag;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("registerDate")
    public String registerDate;
    @SerializedName("rtcNomber")
    public String rtcNomber;

    @SerializedName("vehicleLicFrontImg")
    public String vehicleLicFrontImg;
    @SerializedName("useNature")
    public String useNature;

    public boolean isCertification() {
        // Null is checked before the comparison unboxes status; any other value, or null, yields
        // false.
        return status != null && status == 2;
    }

    /**
     * 用于判断 适合承运
     */
    public boolean isMatch;

    public String getStatusStr() {
        return status != null && status == 2 ? STATUE_CERTIFIED : STATUE_UNCERTIFIED;
    }

    @Override
    public String toString() {
        // String conversion of a vehicle yields only its plate number.
        return plateNumber;
    }

    /**
     * Primitive doubles default to 0 when the JSON has no such key.
     */
    public double weight;
    public double volume;
}
