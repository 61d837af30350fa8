/*
 * Stand-in for the AMap location SDK (com.amap.api.location, served as com.amap.api:location but
 * replaced here, since its positioning needs the vendor's service): a location result, a platform
 * Location (as the SDK's is) with an error code (LOCATION_SUCCESS when it holds a fix) and an
 * error text. Coordinates are the platform's (WGS-84), not converted to GCJ-02 as the SDK's are.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No fix available from any provider. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private final int errorCode;
    private final String errorInfo;

    /** A successful result holding fix. */
    AMapLocation(Location fix) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        errorInfo = "success";
    }

    /** A failed result without coordinates. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
