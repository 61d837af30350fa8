/*
 * Gson holder for an upload result, pairing the fileUrl and key values from the response.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 上传文件
 */

public class UploadItem implements Serializable {

    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("key")
    public String key;
}
