/*
 * One entry in a transport order's status history, filled by Gson from JSON keys equal to the
 * field names. getStatusStr turns the numeric status into the display label.
 */
package com.branelix.waybill.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TranStatus implements Serializable {
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("orderCode")
    public String orderCode;
    @SerializedName("remark")
    public String remark;
    @SerializedName("remarkFail")
    public String remarkFail;
    @SerializedName("sid")
    public Integer sid;
    @SerializedName("status")
    public int status;
    @SerializedName("tranCode")
    public String tranCode;

    public String getStatusStr() {
        // Codes 0 to 7 map to cancelled, awaiting acceptance, awaiting loading, in transit,
        // receipt rejected, receipt awaiting confirmation, awaiting settlement and completed. For
        // example, status 3 yields the in-transit label. Any other code, negative or above 7,
        // yields the empty string and never null.
        return status == 0 ? "已取消" :
                status == 1 ? "待接单" :
                        status == 2 ? "待装货" :
                                status == 3 ? "运输中" :
                                        status == 4 ? "回单驳回" :
                                                status == 5 ? "回单待确认" :
                                                        status == 6 ? "待结算" :
                                                                status == 7 ? "已完成" : "";
    }
}
