/*
 * Builds a horizontal two-button radio group from the widget_yes and widget_no strings, checks the
 * first button when constructed, and reports whether that first button is still checked. The
 * one-argument constructor passes null attributes, so both constructors build the same buttons.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zaldenix.rent.R;

/**
 * 是/否 单选，默认选中"是"
 */
public class SingleCheckGroup extends RadioGroup {

    /**
     * Kept so isFirstChecked can read the first button directly instead of looking up the group's
     * checked id.
     */
    private final RadioButton mFirstButton;

    public SingleCheckGroup(Context context) {
        this(context, null);
    }

    public SingleCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mFirstButton = addButton(R.string.widget_yes);
        addButton(R.string.widget_no);
        // check takes a view id, which addButton assigned through generateViewId before adding the
        // button.
        check(mFirstButton.getId());
    }

    private RadioButton addButton(int textRes) {
        RadioButton button = new RadioButton(getContext());
        button.setId(generateViewId());
        button.setText(textRes);
        button.setTextColor(getResources().getColor(R.color.widget_text));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public boolean isFirstChecked() {
        return mFirstButton.isChecked();
    }
}
