/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that Maven Central does not
 * serve): asks the phone's vendor id service for the OAID. No such service is reachable here, so
 * InitSdk reports the device as unsupported (ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) and never
 * calls the listener, as the SDK does on such devices; callers then keep their own device id.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
