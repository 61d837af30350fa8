/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that Maven Central does not
 * serve): the result code MdidSdkHelper.InitSdk returns when the device has no id service.
 */
package com.bun.miitmdid.core;

public class ErrorCode {
    /** The device does not support the id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
}
