/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve: screen
 * density adaptation. The library sets a Resources object's density to screen width in px divided
 * by the design width in dp; the app configures no design width (no design_width_in_dp
 * meta-data), so the design width is the screen's own width in dp and the density this computes
 * is the one the system configured (Configuration.densityDpi / 160, scaled by fontScale for
 * text). Calling it puts back that density if anything changed the DisplayMetrics, and otherwise
 * leaves the layout as it is.
 */
package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (resources == null) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (metrics == null || configuration == null || configuration.densityDpi <= 0) {
            return;
        }
        // widthPixels / designWidthDp, with designWidthDp = widthPixels / systemDensity
        float targetDensity = (float) configuration.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        float fontScale = configuration.fontScale > 0 ? configuration.fontScale : 1f;
        metrics.density = targetDensity;
        metrics.densityDpi = configuration.densityDpi;
        metrics.scaledDensity = targetDensity * fontScale;
    }
}
