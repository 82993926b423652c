/*
 * An AppCompat edit text whose getString returns the current text with leading and trailing
 * whitespace trimmed, or an empty string when getText returns null.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框，getString()取去掉首尾空格的内容
 */
public class ZJEditText extends AppCompatEditText {

    public ZJEditText(Context context) {
        super(context);
    }

    public ZJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getString() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
