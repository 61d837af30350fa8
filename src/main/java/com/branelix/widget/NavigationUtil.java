/*
 * Starts driving route planning in one of three map apps by building each app's URI scheme from
 * optional start and end coordinates and names. Each nav method first checks whether its MapApp is
 * installed and shows a toast if it is not. The shorter overloads pass null for either the
 * coordinates or the names, and navigation dispatches on the MapApp value. Coordinates are added
 * only when both latitude and longitude are non-null, and names only when non-empty, after URI
 * encoding.
 */
package com.branelix.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.branelix.base.utils.TOAST;
import com.branelix.widget.bean.MapApp;

@SuppressWarnings("unused")
public class NavigationUtil {

    /**
     * 高德地图导航
     *
     * @param slat  起始地纬度
     * @param slong 起始地经度
     * @param dlat  目的地纬度
     * @param dlong 目的地经度
     */
    public static void navByGD(Context context, String slat, String slong, String sName, String dlat, String dlong, String dName) {
        // Opens Amap route planning in the Amap app only, via setPackage. Parameters are appended
        // only when present, and coordinates need both lat and long. Names are URL-encoded, so
        // spaces or '&' in a name stay part of it.
        if (MapApp.GD.isInstalled()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Every parameter below begins with '&', so the query opens as "?&"; with no inputs at
            // all, the URI ends in "?&dev=0&t=0".
            StringBuilder locationBuilder = new StringBuilder("amapuri://route/plan/?");
            if (slat != null && slong != null) {
                locationBuilder.append(String.format("&slat=%s&slon=%s", slat, slong));
            }
            if (!TextUtils.isEmpty(sName)) {
                locationBuilder.append(String.format("&sname=%s", Uri.encode(sName)));
            }
            if (dlat != null && dlong != null) {
                locationBuilder.append(String.format("&dlat=%s&dlon=%s", dlat, dlong));
            }
            if (!TextUtils.isEmpty(dName)) {
                locationBuilder.append(String.format("&dname=%s", Uri.encode(dName)));
            }
            locationBuilder.append("&dev=0&t=0");
            Uri uri = Uri.parse(locationBuilder.toString());
            intent.setData(uri);
            intent.setPackage(MapApp.GD.packageName);
            context.startActivity(intent);
        } else {
            TOAST.showShort("您尚未安装高德地图");
        }
    }

    /**
     * Coordinate-only overload: with both names null, only the slat/slon and dlat/dlon parameters
     * can appear.
     */
    public static void navByGD(Context context, String slat, String slong, String dlat, String dlong) {
        navByGD(context, slat, slong, null, dlat, dlong, null);
    }

    /**
     * Name-only overload: with all coordinates null, the route is described by sname and dname
     * alone.
     */
    public static void navByGD(Context context, String sName, String dName) {
        navByGD(context, null, null, sName, null, null, dName);
    }


    /**
     * 百度地图导航
     *
     * @param slat  起始地纬度
     * @param slong 起始地经度
     * @param dlat  目的地纬度
     * @param dlong 目的地经度
     */
    public static void navByBD(Context context, String slat, String slong, String sName, String dlat, String dlong, String dName) {
        // Unlike the other two, this method sets neither an action nor a package on the intent;
        // only the data URI is set before startActivity.
        if (MapApp.BD.isInstalled()) {
            Intent intent = new Intent();
            StringBuilder sLocationBuilder = new StringBuilder();
            StringBuilder dLocationBuilder = new StringBuilder();
            // Builds the origin as "latlng:lat,long", adding "|name:" and the encoded name when
            // one exists; with no coordinates it falls back to the encoded name alone. Example:
            // "39.9", "116.4" and "A B" give "latlng:39.9,116.4|name:A%20B".
            if (slat != null && slong != null) {
                sLocationBuilder.append(String.format("latlng:%s,%s", slat, slong));
                if (!TextUtils.isEmpty(sName)) {
                    sLocationBuilder.append("|");
                    sLocationBuilder.append(String.format("name:%s", Uri.encode(sName)));
                }
            } else if (!TextUtils.isEmpty(sName)) {
                sLocationBuilder.append(Uri.encode(sName));
            }

            if (dlat != null && dlong != null) {
                dLocationBuilder.append(String.format("latlng:%s,%s", dlat, dlong));
                if (!TextUtils.isEmpty(dName)) {
                    dLocationBuilder.append("|");
                    dLocationBuilder.append(String.format("name:%s", Uri.encode(dName)));
                }
            } else if (!TextUtils.isEmpty(dName)) {
                dLocationBuilder.append(Uri.encode(dName));
            }

            // Coordinates are inserted as given and the URI declares them bd09ll, so callers must
            // supply that coordinate system; an empty builder leaves "origin=" or "destination="
            // with no value.
            String url = String.format("baidumap://map/direction?region=beijing&origin=%s&destination=%s&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo", sLocationBuilder.toString(), dLocationBuilder.toString());
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            TOAST.showShort("您尚未安装百度地图");
        }
    }

    /**
     * Coordinate-only overload that delegates with null names.
     */
    public static void navByBD(Context context, String slat, String slong, String dlat, String dlong) {
        navByBD(context, slat, slong, null, dlat, dlong, null);
    }

    /**
     * Name-only overload: origin and destination become the encoded names alone.
     */
    public static void navByBD(Context context, String sName, String dName) {
        navByBD(context, null, null, sName, null, null, dName);
    }

    /**
     * 腾讯地图导航
     *
     * @param slat  起始地纬度
     * @param slong 起始地经度
     * @param dlat  目的地纬度
     * @param dlong 目的地经度
     */
    public static void navByTX(Context context, String slat, String slong, String sName, String dlat, String dlong, String dName) {
        if (MapApp.TX.isInstalled()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuilder locationBuilder = new StringBuilder();
            // type=drive opens the query, so every later parameter can begin with '&'. Coordinates
            // go in fromcoord and tocoord as "lat,long", and names in from and to.
            locationBuilder.append("qqmap://map/routeplan?type=drive");
            if (slat != null && slong != null) {
                locationBuilder.append(String.format("&fromcoord=%s,%s", slat, slong));
            }
            if (!TextUtils.isEmpty(sName)) {
                locationBuilder.append(String.format("&from=%s", Uri.encode(sName)));
            }

            if (dlat != null && dlong != null) {
                locationBuilder.append(String.format("&tocoord=%s,%s", dlat, dlong));
            }
            if (!TextUtils.isEmpty(dName)) {
                locationBuilder.append(String.format("&to=%s", Uri.encode(dName)));
            }
            locationBuilder.append("&referer=YOUR-TENCENT-MAP-KEY");
            Uri uri = Uri.parse(locationBuilder.toString());
            intent.setData(uri);
            intent.setPackage(MapApp.TX.packageName);
            context.startActivity(intent);
        } else {
            TOAST.showShort("您尚未安装腾讯地图");
        }
    }

    public static void navigation(Context context, MapApp app, String slat, String slong, String sName, String dlat, String dlong, String dName) {
        // Any other value, including null, matches no branch and starts nothing, with no toast.
        if (app == MapApp.BD) {
            navByBD(context, slat, slong, sName, dlat, dlong, dName);
        } else if (app == MapApp.GD) {
            navByGD(context, slat, slong, sName, dlat, dlong, dName);
        } else if (app == MapApp.TX) {
            navByTX(context, slat, slong, sName, dlat, dlong, dName);
        }
    }
}
