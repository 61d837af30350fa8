/*
 * Plain data holder that Gson fills from an account response, one public field per SerializedName
 * key, and that can travel through Java serialization.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 账户信息
 */

public class AccountInfo implements Serializable {

    /**
     * Amount fields are boxed Double, so a key missing from the JSON leaves null rather than 0;
     * read them with a null check.
     */
    @SerializedName("accountOverPrice")
    public Double accountOverPrice;
    @SerializedName("latelyPayout")
    public Double latelyPayout;
    @SerializedName("accountWithdrawPrice")
    public Double accountWithdrawPrice;
    @SerializedName("accountId")
    public int accountId;
    @SerializedName("bindCard")
    public Boolean bindCard;
    @SerializedName("objectId")
    public int objectId;
    @SerializedName("sevenDayPayout")
    public Double sevenDayPayout;
    @SerializedName("yesterdayPayout")
    public Double yesterdayPayout;
    @SerializedName("latelyIncome")
    public Double latelyIncome;
    @SerializedName("accountType")
    public int accountType;
    @SerializedName("accountSettlementPrice")
    public Double accountSettlementPrice;
}
