/*
 * A plain AppCompatButton subclass with the two standard constructors and no added behaviour,
 * usable by name in layouts.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 筛选按钮
 */
public class ButtonFilter extends AppCompatButton {

    public ButtonFilter(Context context) {
        super(context);
    }

    public ButtonFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
