/*
 * Gson-mapped, Serializable identity card record that holds its text fields as plain strings next
 * to the url and imagePath of its picture; nothing here parses or checks a value.
 */
package com.branelix.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyIdCard implements Serializable{
    @SerializedName("url")
    public String url;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("ethnicity")
    public String ethnicity;
    @SerializedName("birth")
    public String birth;
    @SerializedName("address")
    public String address;
    @SerializedName("number")
    public String number;
}
