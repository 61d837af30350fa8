/*
 * Gson-mapped, Serializable plate entry with its city and province; the fields keep the JSON's
 * capitalised keys Hp, AreaCode and Pcode as they stand.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlateCityInfo implements Serializable {
    @SerializedName("Hp")
    public String Hp;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("AreaCode")
    public String AreaCode;
    @SerializedName("Pcode")
    public String Pcode;
}
