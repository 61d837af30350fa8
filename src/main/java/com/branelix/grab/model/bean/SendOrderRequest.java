/*
 * Body of the place-order POST: the order code plus one TranInfo per chosen vehicle, all filled in
 * by CarrierDetailPresenter.saveGrab.
 */
package com.branelix.grab.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 签单请求类
 */

public class SendOrderRequest implements Serializable {

    @SerializedName("orderCode")
    public String orderCode; //货源编号
    @SerializedName("tranInfoAddREQLownerTran")//司机与车辆
    public List<TranInfo> tranInfoAddREQLownerTran;

    /**
     * 司机与车辆
     */
    public static class TranInfo implements Serializable{
        @SerializedName("driverCode")
        public String driverCode;
        /**
         * An int here while driverCode is a String, so the driver's udId is converted with
         * String.valueOf.
         */
        @SerializedName("vehicleCode")
        public int vehicleCode;
        @SerializedName("measure")
        public Integer measure; //计量单位(1-吨，2-方)
        @SerializedName("volume")
        public Double volume; //拟用方量
        /**
         * saveGrab sets only one of weight and volume per entry, chosen by measure; the other
         * stays null.
         */
        @SerializedName("weight")
        public Double weight; //拟用吨数
    }
}
