/*
 * Keeps an integer field within two bounds that may be given in either order. filter parses the
 * text as it would look after the edit. It lets the edit through when the value is in range, or
 * when it is a positive prefix that more digits could still lift into range. Otherwise it shows a
 * toast and drops the input. Text that cannot be parsed, such as a minus sign alone or a number
 * beyond the int range, gets its own toast and is dropped as well.
 */
package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.branelix.base.utils.TOAST;

public class InputFilterRange implements InputFilter {
    private final int minValue;
    private final int maxValue;
    private final String message;

    public InputFilterRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.message = "不能小于" + minValue + "或大于" + maxValue;
    }

    public InputFilterRange(int minValue, int maxValue, String message) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // An empty source is a deletion and is let through without checking the resulting
            // value.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            int input;
            // Equal dstart and dend means a plain insertion; otherwise the selected range is
            // replaced.
            if (dstart == dend) {
                input = Integer.parseInt(new StringBuilder(dest.toString()).insert(dstart, source.toString()).toString());
            } else {
                input = Integer.parseInt(new StringBuilder(dest.toString()).replace(dstart, dend, source.toString()).toString());
            }
            // A value below the lower bound is let through while more digits can still bring it
            // into range, e.g. "1" towards a lower bound of 10.
            if (isInRange(minValue, maxValue, input)
                    || (input > 0 && input < Math.min(minValue, maxValue) && input * 10L <= Math.max(minValue, maxValue))) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            TOAST.showShort("请输入正整数");
            return "";
        }
        TOAST.showShort(message);
        return "";
    }

    /**
     * Works with the bounds in either order, for example isInRange(500, 10, 20) is true.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
