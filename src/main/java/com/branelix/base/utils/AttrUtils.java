/*
 * Resolves theme attributes to resource ids from the context's current theme.
 */
package com.branelix.base.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Deacription: 获取自定义属性值
 */
public class AttrUtils {

    /**
     * 用于获取资源id的方法
     */
    public static int getResourceId(Context context, int attrId) {
        // Requests one attribute and returns the only entry, which is 0 when the theme does not
        // resolve it.
        return getResourceIds(context, attrId)[0];
    }

    public static int[] getResourceIds(Context context, int... attrIds) {
        TypedArray ta = context.obtainStyledAttributes(attrIds);
        int[] ids = new int[attrIds.length];
        for (int i = 0; i < attrIds.length; i++) {
            // Index i of the TypedArray matches attrIds[i]; an unresolved attribute gives the
            // default 0.
            ids[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return ids;
    }

}
