/*
 * Keeps a decimal field within two bounds that may be given in either order. filter parses the
 * text as it would look after the edit and lets the edit through only if that value lies within
 * the bounds, ends included. Otherwise it shows a toast and drops the input. Unlike the integer
 * version, it makes no allowance for a partial value below the lower bound.
 */
package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.branelix.base.utils.TOAST;

public class InputFilterRangeDouble implements InputFilter {
    private final double minValue;
    private final double maxValue;
    private final String message;

    public InputFilterRangeDouble(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.message = "不能小于" + minValue + "或大于" + maxValue;
    }

    public InputFilterRangeDouble(double minValue, double maxValue, String message) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Deletions pass without a check.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            double input;
            if (dstart == dend) {
                input = Double.parseDouble(new StringBuilder(dest.toString()).insert(dstart, source.toString()).toString());
            } else {
                input = Double.parseDouble(new StringBuilder(dest.toString()).replace(dstart, dend, source.toString()).toString());
            }
            // Example: bounds 10 and 100, typing "1" into an empty field gives 1.0, which is out
            // of range, so it is rejected at once.
            if (isInRange(minValue, maxValue, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            TOAST.showShort("请输入正整数");
            return "";
        }
        TOAST.showShort(message);
        return "";
    }

    private boolean isInRange(double a, double b, double c) {
        // Accepts the bounds in either order, ends included.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
