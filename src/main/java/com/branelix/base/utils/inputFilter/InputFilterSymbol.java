package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops input that contains punctuation or other symbols; letters (CJK included), digits, '-' and
 * blanks pass, so order and waybill codes can be typed. Returning null keeps the source as typed,
 * "" drops it.
 */
public class InputFilterSymbol implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // The loop steps by code point, so letters outside the BMP are tested whole.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // Uses code-point isLetterOrDigit, so CJK and other scripts pass. Of the symbols, only
            // '-' is allowed.
            if (!Character.isLetterOrDigit(codePoint) && codePoint != '-' && !Character.isWhitespace(codePoint)) {
                // One symbol drops the whole chunk, so a pasted text with any punctuation is lost
                // entirely.
                return "";
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }
}
