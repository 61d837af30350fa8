/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: dp to px
 * with the density of the context's resources (the one AutoSizeCompat sets).
 */
package me.jessyan.autosize.utils;

import android.content.Context;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
