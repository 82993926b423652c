/*
 * Opens the phone dialer and converts dp values to pixels using the screen density.
 */
package com.zaldenix.rent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 设备相关：拨号、尺寸换算
 */
public class DeviceUtil {

    /**
     * 打开拨号界面，phone 可以是号码，也可以是 "tel:" 开头的地址
     */
    public static void phoneDial(Context context, String phone) {
        if (phone == null) {
            return;
        }
        // Only a bare number is trimmed; a value that already starts with tel: is used as given.
        String tel = phone.startsWith("tel:") ? phone : "tel:" + phone.trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
        if (!(context instanceof Activity)) {
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
