/*
 * Limits money input to at most 11 integer digits and 2 decimals by trimming or rejecting each
 * insertion before the text field applies it. filter splits the current text on the dot, then
 * checks how far the inserted text may go on the side of the dot where it lands. Text longer than
 * one character, such as a paste, is cut to fit, while a single character over the limit is
 * refused outright. The whole source is used and start and end are ignored; returning null keeps
 * the input as typed.
 */
package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入钱数类型的输入过滤器
 */
public class InputFilterCashier implements InputFilter {

    /**
     * The 11 and 2 limits are applied separately, so the longest accepted value has 11 digits, a
     * dot and 2 decimals.
     */
    private static final int integerDigits = 11;//整数位数
    private static final int decimalDigits = 2;//小数位数
    private static final int lengthWithDot = 13;//已有小数点时的最大长度


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, which is always let through.
        if ("".equals(source.toString())) {
            return null;
        }

        String dText = dest.toString();
        // split drops trailing empty parts, so "12." gives one part and counts as having no
        // decimals yet, an empty field gives one empty part, and ".5" gives two parts.
        String[] splitArray = dText.split("\\.");//.需要转译
        switch (splitArray.length) {
            case 1://小数点后尚无数字
                int maxLengthWithoutDot;
                if (dText.contains(".") && dstart > dText.indexOf(".")) {
                    // Typing after a dot already present: 13 leaves room for 11 integer digits,
                    // the dot and the decimals; before the dot the integer part keeps to 11.
                    maxLengthWithoutDot = lengthWithDot;
                } else {
                    maxLengthWithoutDot = integerDigits;
                }
                if (source.length() > 1) {
                    String[] sourceText = source.toString().split("\\.");
                    switch (sourceText.length) {
                        case 1://长度大于1且输入的字符串不包含小数点
                            // Example: dest "1234567890" (10 digits), paste "123": 3 + 10 > 11, so
                            // only "1" is kept.
                            if (source.length() + splitArray[0].length() > maxLengthWithoutDot) {
                                return source.subSequence(0, maxLengthWithoutDot - splitArray[0].length());
                            }
                            break;
                        case 2://长度大于1且输入的字符串包含小数点
                            // Only when pasting at the end of a field without a dot is the fraction
                            // kept; elsewhere the dot and fraction are dropped so no second dot
                            // appears.
                            if (dstart == dest.length() && !dText.contains(".")) {//若插入在最末尾
                                // Example: "123456789" with "12.345" pasted at the end: 9 + 2 is
                                // not over 11, so "12" stays whole, and the fraction is cut to
                                // ".34", giving "12.34".
                                String result = "";
                                if (sourceText[0].length() + splitArray[0].length() > integerDigits) {
                                    result += sourceText[0].subSequence(0, integerDigits - splitArray[0].length());
                                } else {
                                    result += sourceText[0];
                                }
                                if (sourceText[1].length() > decimalDigits) {
                                    result += ("." + sourceText[1].substring(0, decimalDigits));
                                } else {
                                    result += ("." + sourceText[1]);
                                }
                                return result;
                            } else {
                                if (sourceText[0].length() + splitArray[0].length() > integerDigits) {
                                    return "" + sourceText[0].subSequence(0, integerDigits - splitArray[0].length());
                                }
                                return "" + sourceText[0];
                            }
                    }
                }
                // Reached by single characters and by pastes that fit; a lone dot is still let in
                // when the integer part is full.
                if (splitArray[0].length() >= maxLengthWithoutDot && !".".equals(source.toString())) {//即将超出最大整数位数
                    return "";
                }
                break;
            case 2://已经存在小数点
                // A cursor placed right before the dot counts as the integer part.
                if (dstart <= dText.indexOf(".")) {//小数点前的整数部分
                    if (splitArray[0].length() >= integerDigits) {
                        return "";
                    }
                    if (source.length() + splitArray[0].length() >= integerDigits) {
                        return source.subSequence(0, integerDigits - splitArray[0].length());
                    }
                } else {
                    if (splitArray[1].length() >= decimalDigits) {//超出位数
                        return "";
                    }
                    // Example: dest "12.3", pasting "45" after the dot: 2 + 1 >= 2, so only "4" is
                    // kept, giving "12.34".
                    if (source.length() + splitArray[1].length() >= decimalDigits) {//超出位数
                        return source.subSequence(0, decimalDigits - splitArray[1].length());
                    }
                }
                break;
        }
        // null tells the field to insert the source unchanged.
        return null;
    }
}
