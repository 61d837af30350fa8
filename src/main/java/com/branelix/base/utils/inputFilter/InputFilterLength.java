/*
 * Caps the field's total length. If an edit would make the text longer than maxLength, message is
 * shown as a short toast and the whole insertion is dropped rather than cut to fit.
 */
package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.branelix.base.utils.TOAST;

public class InputFilterLength implements InputFilter {

    private final int maxLength;
    private final String message;

    public InputFilterLength(int maxLength, String message) {
        this.maxLength = maxLength;
        this.message = message;
    }

    /**
     * Builds the text as it would look after insertion, with the replaced range (dstart..dend)
     * taken out.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputStr = dest.toString();
        StringBuilder stringBuilder = new StringBuilder(inputStr);
        stringBuilder.replace(dstart, dend, source.toString());
        int length = stringBuilder.length();
        // Example: maxLength 5, dest "abcd", pasting "xy" gives 6, so nothing is inserted, not
        // even "x".
        if (length > maxLength) {
            TOAST.showShort(message);
            return "";
        }
        return null;
    }
}
