/*
 * Singleton that supplies a device id kept in default MMKV storage. initial asks the Mdid SDK for
 * the OAID asynchronously and stores it in mOAId. The first time getDeviceId finds no stored id,
 * it takes the OAID if it has arrived and DeviceUtils' unique id otherwise, then saves that value.
 * After that it returns the stored value with "-2" appended.
 */
package com.branelix.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.tencent.mmkv.MMKV;

/**
 * Deacription: MSA
 */
public class MSAUtil {

    private static MSAUtil instance = null;
    private final String deviceIdKey = "deviceID";

    private MSAUtil() {

    }

    /**
     * Creates the single instance lazily, under a class lock, on the first call.
     */
    public static MSAUtil getInstance() {
        if (instance == null) {
            synchronized (MSAUtil.class) {
                if (instance == null) {
                    instance = new MSAUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Written by the SDK callback; stays null until the callback fires, or for good if the SDK
     * fails.
     */
    public String mOAId;

    public String getDeviceId() {
        String deviceId = MMKV.defaultMMKV().decodeString(deviceIdKey);
        if (TextUtils.isEmpty(deviceId)) {
            //优先使用OAID
            if (TextUtils.isEmpty(mOAId)) {
                deviceId = DeviceUtils.getUniqueDeviceId();
            } else {
                deviceId = mOAId;
            }
            // Once saved, the id never changes, even if the OAID arrives later; a call made before
            // the callback fixes the fallback id permanently.
            MMKV.defaultMMKV().encode(deviceIdKey, deviceId);
        }
        // For example, a stored id abc is returned as abc-2; the suffix itself is never stored.
        return String.format("%s-2", deviceId);
    }

    /**
     * 初始化OAID (不是立即返回)
     */
    public void initial(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, true, (supportedCallBack, idSupplier) ->
                    mOAId = idSupplier.getOAID()
            );
        } catch (Throwable t) {
            LOG.e(t.getMessage());
        }
    }
}
