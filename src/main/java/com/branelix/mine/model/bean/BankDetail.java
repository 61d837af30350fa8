/*
 * Gson-mapped, Serializable record of one bound bank card: its ids, bank name and card number as
 * received.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankDetail implements Serializable {
    @SerializedName("udId")
    public Integer udId;
    @SerializedName("bankCarkId")
    public Integer bankCarkId;
    @SerializedName("bank")
    public String bank;
    @SerializedName("cardNumber")
    public String cardNumber;
}
