/*
 * Detaches a view from whatever ViewGroup holds it.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtil {

    /**
     * 从父布局移除，以便再次添加
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A null parent or a parent that is not a ViewGroup leaves the view unchanged.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
