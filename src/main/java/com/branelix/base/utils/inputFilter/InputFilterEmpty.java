/*
 * Drops an input that is exactly one space by returning empty text; any other input passes
 * unchanged, including pasted text that contains spaces.
 */
package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterEmpty implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".equals(source.toString())) {//如果是空格直接返回空字符串
            return "";
        }
        return null;
    }
}
