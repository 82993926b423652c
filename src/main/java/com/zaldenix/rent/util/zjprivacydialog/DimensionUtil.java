/*
 * Converts dp to pixels with the application context's display density.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import com.zaldenix.rent.App;

/**
 * 尺寸换算，使用应用的屏幕密度
 */
public class DimensionUtil {

    public static int dp2px(float dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * density + 0.5f);
    }
}
