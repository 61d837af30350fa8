/*
 * Data holder for one saved address that Gson fills from JSON by the SerializedName keys; it has
 * no behaviour of its own and is Serializable.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 地址信息
 */

public class AddressInfo implements Serializable {

    /**
     * area, city and province each have a companion ...Str field; both halves of a pair are plain
     * strings, and nothing here keeps them consistent.
     */
    @SerializedName("area")
    public String area;
    @SerializedName("address")
    public String address;
    @SerializedName("provinceStr")
    public String provinceStr;
    @SerializedName("cityStr")
    public String cityStr;
    @SerializedName("city")
    public String city;
    @SerializedName("goodsOwnerId")
    public int goodsOwnerId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("contactPhone")
    public String contactPhone;
    /**
     * Coordinates arrive as strings, so callers must parse them before any numeric use.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("addressId")
    public int addressId;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("clientType")
    public int clientType;

    @SerializedName("client")
    public String client;
    @SerializedName("contactName")
    public String contactName;

    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("areaStr")
    public String areaStr;
    @SerializedName("province")
    public String province;
}
