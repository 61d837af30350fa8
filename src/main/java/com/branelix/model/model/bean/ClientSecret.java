/*
 * Single-field holder that Gson fills from the clientSecret key of a response.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 客户证书
 */

public class ClientSecret implements Serializable {

    @SerializedName("clientSecret")
    public String clientSecret;

}
