/*
 * Gson-mapped, Serializable summary of one month of funds: the month key, its incom and payout
 * amounts, and the FinancialDetail entries listed in fundsInfoRESList.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FinancialItem implements Serializable {
    @SerializedName("month")
    public String month;
    @SerializedName("objectId")
    public Integer objectId;
    @SerializedName("incom")
    public Double incom;
    @SerializedName("payout")
    public Double payout;
    @SerializedName("fundsInfoRESList")
    public List<FinancialDetail> fundsInfoRESList;
}
