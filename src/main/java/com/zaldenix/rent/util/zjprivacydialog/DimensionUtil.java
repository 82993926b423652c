package com.zaldenix.rent.util.zjprivacydialog;

import com.zaldenix.rent.App;

/**
 * dp to px with the application's display metrics, so no Context is passed in.
 */
public class DimensionUtil {

  public static int dp2px(float dp) {
    return (int) (dp * App.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
  }
}
