/*
 * Numeric result codes; ErrorFunction assigns the 8000-series local codes when a request fails on
 * the device.
 */
package com.branelix.model;

public interface ResultCode {

    int CODE_UID_EMPTY = 400;
    int CODE_SUCCESS = 200;
    int CODE_TOKEN_INVALID = 700;
    /**
     * 本地返回码
     */
    int LOCAL_NO_NETWORK = 8000;// 网络不可用
    int LOCAL_UNKNOWN_ERROR = 8001;// 未知异常
    int LOCAL_TIMEOUT_ERROR = 8002;// 超时异常
    int LOCAL_EMPTY_ERROR = 8003;// 空异常
}
