/*
 * Waybill detail deserialized by Gson, holding route, cargo, pricing, driver and status fields.
 * Its helpers only read fields: getAddressStartDetail joins the star fields and
 * getAddressEndDetail the end fields, getMeasureStr picks a unit label from measure, and
 * getTranStatusStr maps tranStatus, sometimes together with tranType, to a status label. Nothing
 * here writes the fields after deserialization.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 运单详情
 */

public class WaybillDetail implements Serializable {

    @SerializedName("endCity")
    public String endCity;
    @SerializedName("vehicleLength")
    public String vehicleLength;
    @SerializedName("orderRemarks")
    public String orderRemarks;
    /**
     * Read by getMeasureStr, which unboxes it, so it must not be null when that method runs.
     */
    @SerializedName("measure")
    public Integer measure;  //1 吨 2 方
    @SerializedName("endProvinceStr")
    public String endProvinceStr;
    @SerializedName("goodsType")
    public String goodsType;
    @SerializedName("starAddress")
    public String starAddress;
    /**
     * weight is a Double while volume further down is a String, so the two need different handling
     * when formatted or compared.
     */
    @SerializedName("weight")
    public Double weight;
    @SerializedName("starArea")
    public String starArea;
    @SerializedName("starAreaStr")
    public String starAreaStr;
    @SerializedName("starCity")
    public String starCity;
    @SerializedName("starProvince")
    public String starProvince;
    @SerializedName("starProvinceStr")
    public String starProvinceStr;
    @SerializedName("refuseReason")
    public String refuseReason;
    @SerializedName("vehicleType")
    public String vehicleType;
    @SerializedName("endArea")
    public String endArea;
    @SerializedName("endAreaStr")
    public String endAreaStr;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("vehicleCode")
    public String vehicleCode;
    @SerializedName("confirmTime")
    public String confirmTime;
    @SerializedName("carNum")
    public String carNum;
    @SerializedName("endContactName")
    public String endContactName;
    @SerializedName("endContactPhone")
    public String endContactPhone;
    @SerializedName("createTime")
    public String createTime;
    /**
     * Amounts are boxed Double; a key missing from the response leaves null, so format them with a
     * null check.
     */
    @SerializedName("totalTranAmount")
    public Double totalTranAmount;
    @SerializedName("univalent")
    public Double univalent;
    @SerializedName("endProvince")
    public String endProvince;
    @SerializedName("endAddress")
    public String endAddress;
    @SerializedName("endClient")
    public String endClient;
    @SerializedName("freight")
    public Double freight;
    @SerializedName("goodsTypeStr")
    public String goodsTypeStr;
    @SerializedName("goodsDescription")
    public String goodsDescription;
    @SerializedName("allDistance")
    public Double allDistance;
    /**
     * tranType matters only in getTranStatusStr, where the value 2 changes the label for
     * tranStatus 1; it may be null.
     */
    @SerializedName("tranType")
    public Integer tranType;
    /**
     * Start and end coordinates are strings and need parsing before any distance or map use.
     */
    @SerializedName("latStart")
    public String latStart;
    @SerializedName("actuaShippinglWeight")
    public Double actuaShippinglWeight;
    @SerializedName("starContactName")
    public String starContactName;
    @SerializedName("tranCode")
    public String tranCode;
    @SerializedName("feeType")
    public Integer feeType;
    @SerializedName("starCityStr")
    public String starCityStr;
    @SerializedName("actuaShippinglImg")
    public String actuaShippinglImg;
    @SerializedName("latEnd")
    public String latEnd;
    @SerializedName("lonEnd")
    public String lonEnd;
    @SerializedName("starClient")
    public String starClient;
    @SerializedName("tranId")
    public Integer tranId;
    @SerializedName("lonStart")
    public String lonStart;
    @SerializedName("driverName")
    public String driverName;
    @SerializedName("driverCode")
    public String driverCode;
    @SerializedName("endCityStr")
    public String endCityStr;
    @SerializedName("volume")
    public String volume;
    @SerializedName("actuaShippinglRemarks")
    public String actuaShippinglRemarks;
    @SerializedName("starContactPhone")
    public String starContactPhone;
    @SerializedName("endtShippingTime")
    public String endtShippingTime;
    @SerializedName("driverPhone")
    public String driverPhone;
    @SerializedName("receiptTime")
    public String receiptTime;
    @SerializedName("gdId")
    public Integer gdId;
    @SerializedName("orderCode")
    public String orderCode;

    /**
     * 0-已取消 1-待接单，2-待装货，3-运输中，4-回单驳回，5-回单待确认，6-待结算，7-已完成
     */
    @SerializedName("tranStatus")
    public Integer tranStatus;
    @SerializedName("ticketStatus")
    public Integer ticketStatus;
    @SerializedName("rejectTime")
    public String rejectTime;
    @SerializedName("receiptRemarks")
    public String receiptRemarks;

    @SerializedName("receiptImg")
    public String receiptImg;


    @SerializedName("taxTotalTranAmount")
    public Double taxTotalTranAmount;  //总价
    @SerializedName("taxFreight")
    public Double taxFreight;
    @SerializedName("taxUnivalent")
    public Double taxUnivalent;
    @SerializedName("actualShippingVolume")
    public Double actualShippingVolume;
    @SerializedName("actualShippingTime")
    public String actualShippingTime;
    @SerializedName("starShippingTime")
    public String starShippingTime;
    @SerializedName("actualUnloadTime")
    public String actualUnloadTime;
    @SerializedName("actualUnloadWeight")
    public Double actualUnloadWeight;
    @SerializedName("actualUnloadVolume")
    public Double actualUnloadVolume;


    public String getAddressEndDetail() {
        // Concatenates province, city, area and street text with no separator, so parts A, B, C
        // and D give ABCD; a null part shows up as the text null.
        return endProvinceStr + endCityStr + endAreaStr + endAddress;
    }

    public String getAddressStartDetail() {
        // Same joining as getAddressEndDetail, applied to starProvinceStr, starCityStr,
        // starAreaStr and starAddress.
        return starProvinceStr + starCityStr + starAreaStr + starAddress;
    }

    public String getMeasureStr() {
        // Only measure 1 gives the first label; 2 and every other value give the second.
        return measure == 1 ? "吨" : "方";
    }

    /**
     * 0-已取消 1-待接单，2-待装货，3-运输中，4-回单驳回，5-回单待确认，6-待结算，7-已完成
     */
    public String getTranStatusStr() {
        // Starts empty, so a tranStatus outside 0 to 7 returns an empty string.
        String result = "";
        // tranStatus is unboxed on this first comparison, so it must be non-null before this
        // method is called.
        if (tranStatus == 0) {
            result = "已取消";
        } else if (tranStatus == 1&&tranType!=null&&tranType == 2) {
            result = "接单待确认";
        }else if (tranStatus == 1) {
            result = "待接单";
        }  else if (tranStatus == 2) {
            result = "待装货";
        } else if (tranStatus == 3) {
            result = "运输中";
        } else if (tranStatus == 4) {
            result = "回单驳回";
        } else if (tranStatus == 5) {
            result = "回单待确认";
        } else if (tranStatus == 6) {
            result = "待结算";
        } else if (tranStatus == 7) {
            result = "已完成";
        }
        return result;
    }
}
