/*
 * Input filter that strips emoji from typed or pasted text, judged by code point ranges.
 */
package com.zaldenix.rent.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入表情
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        // Records whether anything was dropped, which decides the return: "a😀b" comes back as
        // "ab".
        boolean removed = false;
        int i = start;
        while (i < end) {
            // Walking by code point keeps surrogate pairs together, so a two-char emoji is tested
            // and dropped as one.
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                builder.append(source, i, i + length);
            }
            i += length;
        }
        // null keeps the input as typed.
        return removed ? builder.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        // The joiner, keycap and presentation selector are dropped as well, so no fragment of an
        // emoji sequence remains.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // symbols, dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // arrows, stars
                || codePoint == 0x200D                          // joiner between emoji
                || codePoint == 0x20E3                          // keycap
                || codePoint == 0xFE0F;                         // emoji presentation
    }
}
