package com.branelix.mine.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the lower-case letters a-z of a field as A-Z. Only the display changes; the field's text
 * keeps what was typed.
 */
public class UpperCaseTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Both arrays must keep equal length and matching order. Character i of LOWER is drawn as
     * character i of UPPER, so 'c' shows as 'C'.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
