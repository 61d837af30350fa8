/*
 * Lists the supported map apps, each with a display name, an icon drawable and an Android package
 * name, and reports whether a given app is installed on the device.
 */
package com.branelix.widget.bean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.branelix.widget.R;

public enum MapApp {
    BD("百度地图", R.drawable.icon_map_bd, "com.baidu.BaiduMap"),
    GD("高德地图", R.drawable.icon_map_gd, "com.autonavi.minimap"),
    TX("腾讯地图", R.drawable.icon_map_tencent, "com.tencent.map");

    public String name;
    public int resId;
    public String packageName;

    MapApp(String name, int resId, String packageName) {
        this.name = name;
        this.resId = resId;
        this.packageName = packageName;
    }

    //判断是否有指定app
    public boolean isInstalled() {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for a package that is not present; the empty
        // catch leaves packageInfo null, so the method returns false.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }
}
