/*
 * Converts between numbers and two-decimal strings. On null or unparsable input it returns "0.00"
 * or 0.0 instead of throwing.
 */
package com.branelix.widget.utils;

import java.text.DecimalFormat;

public class FormatUtils {
    public static String double2String(Double d) {
        try {
            // The pattern gives at least one integer digit, exactly two decimals and no grouping:
            // 5 becomes "5.00" and 1234.567 becomes "1234.57". A null input throws inside format,
            // so the method returns "0.00".
            return new DecimalFormat("######0.00").format(d);
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static double string2Double(String num) {
        try {
            return Double.parseDouble(num);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static String string2Price(String price) {
        try {
            return new DecimalFormat("######0.00").format(Double.parseDouble(price));
        } catch (Exception e) {
            return "0.00";
        }
    }
}
