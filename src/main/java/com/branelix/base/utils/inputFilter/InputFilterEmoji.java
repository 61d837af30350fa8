package com.branelix.base.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops input that contains an emoji (pictographs, dingbats, flags, keycap and joiner marks);
 * returning null keeps the source as typed, "" drops it.
 */
public class InputFilterEmoji implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // The loop steps by code point so that emoji above U+FFFF are tested whole. For example,
        // U+1F600 is two chars and charCount gives 2.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                // The whole chunk is dropped, not just the emoji, so a pasted text holding a
                // single emoji is lost entirely.
                return "";
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }

    private boolean isEmoji(int c) {
        // Joiner, variation selector and keycap marks are rejected alone too, so sequences built
        // from them cannot get through.
        return (c >= 0x1F000 && c <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (c >= 0x2600 && c <= 0x27BF) // misc symbols, dingbats
                || (c >= 0x2300 && c <= 0x23FF) // watch, hourglass, media keys
                || (c >= 0x2B00 && c <= 0x2BFF) // stars, arrows
                || c == 0x200D || c == 0xFE0F || c == 0x20E3; // joiner, emoji presentation, keycap
    }
}
