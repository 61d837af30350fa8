/*
 * Gson-mapped, Serializable bank card record whose snake_case JSON keys map onto camelCase fields,
 * so bank_name fills bankName and card_number fills cardNumber.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyBank implements Serializable {
    @SerializedName("type")
    public String type;

    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("card_number")
    public String cardNumber;
    @SerializedName("expiry_date")
    public String expiryDate;
    @SerializedName("issue_date")
    public String issueDate;
}
