/*
 * Gson-mapped, Serializable group of withdrawal applications for one month: the month key and a
 * monthData list of Detail entries. Each entry carries its account, amount, channel, status and
 * timestamps, and getStatusStr turns the status code into display text.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawApplyInfo implements Serializable {
    @SerializedName("month")
    public String month;
    @SerializedName("monthData")
    public List<Detail> monthData;

    /**
     * One withdrawal application; its status drives the label returned by getStatusStr.
     */
    public static class Detail implements Serializable {
        @SerializedName("username")
        public String username;
        @SerializedName("tableId")
        public Integer tableId;
        @SerializedName("account")
        public String account;
        @SerializedName("userId")
        public Integer userId;
        @SerializedName("bankPhone")
        public String bankPhone;
        @SerializedName("fundsType")
        public Integer fundsType;
        @SerializedName("fundsChannel")
        public Integer fundsChannel;
        @SerializedName("fundsAmount")
        public Double fundsAmount;
        @SerializedName("status")
        public Integer status;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("dealTime")
        public String dealTime;
        @SerializedName("code")
        public String code;
        @SerializedName("remark")
        public String remark;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("transferTime")
        public String transferTime;

        /**
         * Gives "" for a null status, the pending label for 1, the credited label for 2 and the
         * failed label for every other value, so 0 or 3 both read as failed.
         */
        public String getStatusStr() {
            return status == null ? "" : status == 1 ? "待处理" : status == 2 ? "已到账" : "失败";
        }
    }
}
