/*
 * Gson-mapped, Serializable driving licence record: holder details, licence class, validity range,
 * issuing authority and number, all kept as unparsed strings, plus the url and imagePath of its
 * picture.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyLicense implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("nationality")
    public String nationality;
    @SerializedName("address")
    public String address;
    @SerializedName("birth")
    public String birth;
    @SerializedName("issue_date")
    public String issueDate;
    /**
     * Unlike the snake_case keys around it, this key is camelCase, so the JSON must carry it
     * exactly as classStr.
     */
    @SerializedName("classStr")
    public String classStr;
    @SerializedName("valid_from")
    public String validFrom;
    @SerializedName("valid_to")
    public String validTo;
    @SerializedName("issuing_authority")
    public String issuingAuthority;
    @SerializedName("number")
    public String number;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("url")
    public String url;
}
