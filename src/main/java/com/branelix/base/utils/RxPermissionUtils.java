/*
 * Requests read storage, write storage and camera permissions through RxPermissions for an
 * activity or a fragment.
 */
package com.branelix.base.utils;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Deacription: Android M运行时权限请求封装
 */
public class RxPermissionUtils {


    /**
     * 申请三个权限
     */
    public static Observable<Permission> cameraStorage(Object object) {
        RxPermissions permissions;

        // FragmentActivity is checked first; any object that is neither a FragmentActivity nor a
        // Fragment gets an error Observable and no request is made.
        if (object instanceof FragmentActivity) {
            permissions = new RxPermissions((FragmentActivity) object);
        } else if (object instanceof Fragment) {
            permissions = new RxPermissions((Fragment) object);
        } else {
            return Observable.error(new RuntimeException("object must instanceof FragmentActivity or Fragment"));
        }

        // PermissionTransformer shows the denial toasts and emits one combined Permission only
        // when all three are granted; this filter keeps that rule.
        return permissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
                .compose(new PermissionTransformer())
                .filter(permission -> permission.granted);
    }

}
