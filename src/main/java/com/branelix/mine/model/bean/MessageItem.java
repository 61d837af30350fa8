/*
 * Gson-mapped, Serializable message record with title, body, code, read state and its times as
 * strings.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageItem implements Serializable {
    @SerializedName("messageId")
    public Integer messageId;
    @SerializedName("userId")
    public Integer userId;
    @SerializedName("code")
    public String code;
    @SerializedName("messageTime")
    public String messageTime;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("readFlag")
    public Boolean readFlag;
    /**
     * Primitive int, unlike the boxed fields, so a missing messageFrom reads as 0, while a missing
     * readFlag stays null.
     */
    @SerializedName("messageFrom")
    public int messageFrom;
    @SerializedName("readTime")
    public String readTime;
}
