/*
 * Decides whether an update is offered by comparing a server version string with the installed
 * version name, segment by segment.
 */
package com.zaldenix.rent.util;

import android.text.TextUtils;

/**
 * 版本比较
 */
public class VersionUtils {

    /**
     * 服务器版本号是否高于当前安装的版本（按 "." 分段逐段比较数字，缺的段记为 0）
     */
    public static boolean isNeedUpdate(String serverVersionNum) {
        if (TextUtils.isEmpty(serverVersionNum)) {
            return false;
        }
        String[] server = serverVersionNum.trim().split("\\.");
        String[] local = AppUtil.getVersionName().trim().split("\\.");
        // Example: "1.2.10" against "1.2.9" first differs in segment three, 10 > 9, so true; "1.2"
        // against "1.2.0" is equal throughout, so false.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        // Non-digits are dropped: "3-beta" reads as 3, "rc" as 0, and digit strings too long for
        // int also give 0.
        String digits = part.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
