/*
 * Gson-mapped, Serializable entry for one funds movement, with two helpers that turn its integer
 * codes into display text.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FinancialDetail implements Serializable {
    @SerializedName("dfundsId")
    public Integer dfundsId;
    @SerializedName("userId")
    public Integer userId;
    @SerializedName("objectId")
    public String objectId;
    @SerializedName("objectType")
    public Integer objectType;
    @SerializedName("fundsType")
    public Integer fundsType;
    @SerializedName("fundsAmount")
    public Double fundsAmount;
    @SerializedName("fundsChannel")
    public Integer fundsChannel;
    @SerializedName("createTime")
    public String createTime;

    /**
     * Gives "" when fundsType is null, "+" for 1 and "-" for every other value, so 0 or 3 also
     * read as "-".
     */
    public String getFundsTypeStr() {
        return fundsType == null ? "" : fundsType == 1 ? "+" : "-";
    }

    /**
     * Maps null to "", 1 to the waybill-settlement label, 2 to the recharge label, and every other
     * value, including 0, to the withdrawal label.
     */
    public String getObjectTypeStr() {
        return objectType == null ? "" : objectType == 1 ? "运单结算" : objectType == 2 ? "充值" : "提现";
    }
}
