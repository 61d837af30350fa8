/*
 * RxJava transformer for RxPermissions results. It shows a toast for each denied permission of a
 * known kind, then gathers all results into one combined Permission. Because of toList, nothing is
 * emitted until the source completes. The combined value passes the filter only if every
 * permission was granted, so a single denial gives a stream that completes with no item. Results
 * are observed on the Android main thread.
 */
package com.branelix.base.utils;

import android.Manifest;

import com.branelix.base.R;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Permission监听回调
 */
public class PermissionTransformer implements ObservableTransformer<Permission, Permission> {

    @Override
    public ObservableSource<Permission> apply(Observable<Permission> permissionObservable) {
        // Example: storage granted and camera denied shows the camera toast; the combined
        // Permission is not granted, the filter drops it, and the stream completes empty.
        return permissionObservable.map(permission -> {
                    // Names are compared case-insensitively, and a denied permission not listed
                    // below passes with no toast. Read and write storage each trigger the storage
                    // toast, so denying both shows it twice.
                    if (!permission.granted) {
                        //存储权限
                        if (permission.name.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                permission.name.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            TOAST.showShort(R.string.permission_storage_refused);
                        }
                        //摄像头
                        if (permission.name.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                            TOAST.showShort(R.string.permission_camera_refused);
                        }
                        //录音
                        if (permission.name.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
                            TOAST.showShort(R.string.permission_record_audio_refused);
                        }
                        //定位
                        if (permission.name.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            TOAST.showShort(R.string.permission_location_refused);
                        }
                        //获取终端信息
                        if (permission.name.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                            TOAST.showShort(R.string.permission_read_phone_state_refused);
                        }
                        //拨打电话
                        if (permission.name.equalsIgnoreCase(Manifest.permission.CALL_PHONE)) {
                            TOAST.showShort(R.string.permission_call_phone_refused);
                        }
                    }
                    // Each result is returned unchanged; this map only adds the toasts.
                    return permission;
                }
        ).toList().map(Permission::new)
                .filter(permission -> permission.granted)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

}
