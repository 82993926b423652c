/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime through a flag.
 */
package com.zaldenix.rent.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可禁止滚动的LinearLayoutManager
 */
public class ChangeScrollLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public ChangeScrollLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is checked on every scroll query, so toggling applies at once; horizontal
        // scrolling is untouched.
        return isScrollEnabled && super.canScrollVertically();
    }
}
