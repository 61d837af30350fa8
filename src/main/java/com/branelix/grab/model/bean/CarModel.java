/*
 * Holds two option lists, vehicle types and vehicle lengths, each entry a label to show plus a
 * value code. ChooseCarModelPresenter passes both lists to the view, and GrabModel caches one
 * instance.
 */
package com.branelix.grab.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 车型
 */

public class CarModel implements Serializable {
    @SerializedName("carLength")
    public List<CarLength> carLength;
    @SerializedName("carType")
    public List<CarType> carType;

    /**
     * 车长
     */
    public static class CarLength implements Serializable {
        @SerializedName("label")
        public String label; //车长
        @SerializedName("value")
        public String value; //车长编号
    }

    /**
     * 车型
     */
    public static class CarType implements Serializable {
        @SerializedName("label")
        public String label; //车型
        @SerializedName("value")
        public String value; //车型编号
    }
}
