/*
 * Gson-mapped order record, used both as a row of the order list and as the detail of a single
 * order, with helpers that build display addresses and the unit name. The boxed Double fields stay
 * null when their key is absent, while the int fields fall back to 0.
 */
package com.branelix.grab.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bean
 */

public class GrabDetail implements Serializable {

    /**
     * Distances, amounts and prices are boxed Doubles, so code reading them must allow for null.
     */
    @SerializedName("allDistance")
    public Double allDistance; //全程
    @SerializedName("allGoodsVolume")
    public Double allGoodsVolume; //货量-方
    @SerializedName("allGoodsWeight")
    public Double allGoodsWeight; //货量-吨
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("endAddress")
    public String endAddress;
    @SerializedName("endArea")
    public String endArea;
    @SerializedName("endAreaStr")
    public String endAreaStr;
    @SerializedName("endCity")
    public String endCity;
    @SerializedName("endCityStr")
    public String endCityStr;
    @SerializedName("endContactName")
    public String endContactName;
    @SerializedName("endContactPhone")
    public String endContactPhone;
    @SerializedName("endProvince")
    public String endProvince;
    @SerializedName("endProvinceStr")
    public String endProvinceStr;
    @SerializedName("feeType")
    public int feeType; //收费方式(1-全程，2-单方)
    @SerializedName("freight")
    public Double freight; //运费
    @SerializedName("goodsDescription")
    public String goodsDescription;
    @SerializedName("goodsOwnerId")
    public int goodsOwnerId;
    @SerializedName("goodsType")
    public String goodsType; //物品类型代码
    @SerializedName("goodsTypeStr")
    public String goodsTypeStr; //物品类型
    @SerializedName("latEnd")
    public String latEnd;  //收货地纬度
    @SerializedName("latStart")
    public String latStart; //起运地纬度
    @SerializedName("localDistance")
    public Double localDistance; //同城
    @SerializedName("lonEnd") //收货地经度
    public String lonEnd;
    @SerializedName("lonStart") //起运地经度
    public String lonStart;
    /**
     * In CarrierDetailPresenter this decides whether each vehicle sends weight (1) or volume (any
     * other value). In getMeasureStr it decides which unit word is shown.
     */
    @SerializedName("measure")
    public int measure; //计量单位(1-吨，2-方)
    /**
     * Key passed to getGrabDetail and getVehicleMatchList, and copied into
     * SendOrderRequest.orderCode when the order is placed.
     */
    @SerializedName("orderCode")
    public String orderCode;
    @SerializedName("orderRemarks")
    public String orderRemarks;
    @SerializedName("orderStatus")
    public int orderStatus;
    @SerializedName("qdFlag")
    public int qdFlag;
    @SerializedName("remainPercentage")
    public Double remainPercentage; //返款比例
    @SerializedName("remaintGoods") //剩余货量
    public Double remaintGoods;
    @SerializedName("shippingTimeEnd")
    public String shippingTimeEnd; //订单提货时间截至
    @SerializedName("shippingTimeStart")
    public String shippingTimeStart;//订单提货时间开始
    @SerializedName("starAddress")
    public String starAddress;
    @SerializedName("starArea")
    public String starArea;
    @SerializedName("starAreaStr")
    public String starAreaStr;
    @SerializedName("starCity")
    public String starCity;
    @SerializedName("starCityStr")
    public String starCityStr;
    @SerializedName("starContactName")
    public String starContactName;
    @SerializedName("starContactPhone")
    public String starContactPhone;
    @SerializedName("starProvince")
    public String starProvince;
    @SerializedName("starProvinceStr")
    public String starProvinceStr;
    @SerializedName("taxFreight")
    public Double taxFreight; //含税运费
    @SerializedName("taxUnivalent")
    public Double taxUnivalent; //含税运价
    @SerializedName("totalAmount")
    public Double totalAmount; //费用（运费+保费）
    @SerializedName("tranQuantity")
    public int tranQuantity;
    @SerializedName("univalent")
    public Double univalent;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("vehicleLength")
    public String vehicleLength; //车长
    @SerializedName("vehicleType")
    public String vehicleType;  //车型

    /**
     * 发货地的详细地址
     */
    public String getAddressStartDetail() {
        // Joins province, city, area and street text with no separator, so "P", "C", "A" and "12
        // Road" give "PCA12 Road". Java string concatenation writes a null part as the text
        // "null".
        return starProvinceStr + starCityStr + starAreaStr + starAddress;
    }

    /**
     * 收货地的详细地址
     */
    public String getAddressEndDetail() {
        // Same joining as the start address, using the end-side fields.
        return endProvinceStr + endCityStr + endAreaStr + endAddress;
    }

    /**
     * 计量单位(1-吨，2-方)
     */
    public String getMeasureStr() {
        // Only 1 maps to 吨; 2, and also 0 when measure was missing from the JSON, give 方.
        return measure == 1 ? "吨" : "方";
    }
}
