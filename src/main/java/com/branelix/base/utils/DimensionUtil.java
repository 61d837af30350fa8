/*
 * Converts between dp and px with the application context, using AutoSize for dp2px and SizeUtils
 * for px2dp.
 */
package com.branelix.base.utils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Deacription: 设置屏幕像素
 */
public class DimensionUtil {

    public static int dp2px(float dpValue) {
        return AutoSizeUtils.dp2px(Utils.getApp(), dpValue);
    }

    public static int px2dp(float pxValue) {
        return SizeUtils.px2dp(pxValue);
    }
}
