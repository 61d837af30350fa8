/*
 * Plain data holder for one transport order's unload receipt, whose fields Gson reads and writes
 * under JSON keys equal to the field names. Being Serializable, an instance can be put in a Bundle
 * or Intent extra.
 */
package com.branelix.waybill.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Receipt implements Serializable {
    @SerializedName("tranId")
    public int tranId;
    @SerializedName("tranStatus")
    public int tranStatus;
    @SerializedName("driverCode")
    public String driverCode;
    @SerializedName("actualUnloadWeight")
    public Double actualUnloadWeight;
    @SerializedName("actualUnloadVolume")
    public String actualUnloadVolume;
    @SerializedName("vehicleCode")
    public String vehicleCode;
    @SerializedName("receiptImg")
    public String receiptImg;
    @SerializedName("receiptRemarks")
    public String receiptRemarks;
}
