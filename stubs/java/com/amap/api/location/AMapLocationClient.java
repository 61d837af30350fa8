/*
 * Stand-in for the AMap location SDK (com.amap.api.location, served as com.amap.api:location but
 * replaced here, since its positioning needs the vendor's service and never answers on a JVM):
 * startLocation() takes the platform LocationManager's last known fix (GPS, then network, then
 * passive provider) and reports it to the listener on the main thread with
 * AMapLocation.LOCATION_SUCCESS; without a fix it reports ERROR_CODE_FAILURE_NOWIFIANDAP (13),
 * or ERROR_CODE_FAILURE_LOCATION_PERMISSION (12) when location permission is missing. A report
 * still pending when stopLocation() or onDestroy() is called is dropped. isStarted() is true from
 * startLocation() until stopLocation()/onDestroy().
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;
    /** Counts starts and stops, so a report posted before a stop is recognised as stale. */
    private int generation;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener参数不能为null");
        }
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        final int startedGeneration = ++generation;
        // Reads only the last known fix and reports once per start; the AMap SDK by default
        // requests fresh fixes and keeps reporting every two seconds until stopped.
        final AMapLocation result = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && !destroyed && generation == startedGeneration && listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        generation++;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，没有可用的定位服务");
        }
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new AMapLocation(fix);
                }
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException e) {
                // provider not present on this device
            }
        }
        if (denied) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，当前没有可用的位置信息");
    }
}
