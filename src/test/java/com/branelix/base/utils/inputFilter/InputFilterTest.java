package com.branelix.base.utils.inputFilter;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.TextView;

import com.branelix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The filters as an edit box applies them: every insertion into the text passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class InputFilterTest {

    private static Editable field(String text, InputFilter filter) {
        // SpannableStringBuilder runs its filters on append, replace and delete, as an edit box
        // does.
        Editable editable = new SpannableStringBuilder(text);
        editable.setFilters(new InputFilter[]{filter});
        return editable;
    }

    private static String type(String text, InputFilter filter, String input) {
        return field(text, filter).append(input).toString();
    }

    @Test
    public void cashier_keepsElevenWholeDigitsAndTwoDecimals() {
        InputFilterCashier cashier = new InputFilterCashier();
        assertEquals("123.4", type("123", cashier, ".4"));
        // A twelfth whole digit is refused and the text stays as it was.
        assertEquals("12345678901", type("12345678901", cashier, "2"));
        assertEquals("12345678901.", type("12345678901", cashier, "."));
        // A third decimal is refused.
        assertEquals("12.34", type("12.34", cashier, "5"));
        // a pasted amount is cut to fit
        assertEquals("12345678945.89", type("123456789", cashier, "4567.891"));
        // a pasted amount adds no second dot
        assertEquals("12345678901.", type("12345678901.", cashier, "5.6"));
        // The pasted text is kept up to its second dot.
        assertEquals("12.3", type("12.", cashier, "3.4"));
        // deleting always works
        Editable amount = field("12.34", cashier);
        // This deletes the "4", leaving "12.3".
        amount.delete(4, 5);
        assertEquals("12.3", amount.toString());
    }

    @Test
    public void range_acceptsOnlyValuesWithinBounds() {
        InputFilterRange range = new InputFilterRange(1, 100);
        assertEquals("10", type("1", range, "0"));
        assertEquals("100", type("10", range, "0"));
        // 1000 would exceed 100, so the "0" is refused.
        assertEquals("100", type("100", range, "0"));
        // the refusal is told in the centred view_toast
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("不能小于1或大于100", toast.getText().toString());
        // 0 is below the lower bound of 1, so it is refused; "a" is not a number and is refused
        // too.
        assertEquals("", type("", range, "0"));
        assertEquals("", type("", range, "a"));
        // a replaced selection is checked as the resulting number
        assertEquals("90", field("50", range).replace(0, 1, "9").toString());

        // the first digit towards a lower bound of 10 or more
        assertEquals("1", type("", new InputFilterRange(10, 99), "1"));

        InputFilterRangeDouble rangeDouble = new InputFilterRangeDouble(0, 35.5);
        assertEquals("35.5", type("35.", rangeDouble, "5"));
        // 35.6 exceeds 35.5.
        assertEquals("35.", type("35.", rangeDouble, "6"));
    }

    @Test
    public void lengthAndSpace_judgeTheTextAsItWillBe() {
        // typing over a selection in a full field
        assertEquals("xbcd", field("abcd", new InputFilterLength(4, "不能超过4个字")).replace(0, 1, "x").toString());
        // a space from the keyboard comes as a spannable
        assertEquals("a", field("a", new InputFilterEmpty()).append(new SpannableString(" ")).toString());
    }
}
