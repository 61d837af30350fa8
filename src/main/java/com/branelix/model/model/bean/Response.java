/*
 * Envelope for API replies, with fields mapped by name and the payload typed as D.
 */
package com.branelix.model.model.bean;

import com.branelix.model.ResultCode;

import java.io.Serializable;

/**
 * Describe:接口返回基类
 */

public class Response<D> implements Serializable {
    public int code;
    public String msg;
    public D data;

    /**
     * 判断 返回 是否成功
     */
    public boolean isSuccess(){
        // Success depends on code alone; msg and data are not checked.
        return code == ResultCode.CODE_SUCCESS;
    }
}
