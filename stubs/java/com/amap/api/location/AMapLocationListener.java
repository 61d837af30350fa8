/*
 * Stand-in for the AMap location SDK (com.amap.api.location, served as com.amap.api:location but
 * replaced here, since its positioning needs the vendor's service): receives each location
 * result, on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
