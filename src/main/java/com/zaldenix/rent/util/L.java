/*
 * Debug-only logging: each method forwards to android.util.Log only when BuildUtils.isDebug()
 * returns true, under tag "rent" unless one is given.
 */
package com.zaldenix.rent.util;

import android.util.Log;

/**
 * 日志工具，仅在调试模式输出
 */
public class L {
    private static final String TAG = "rent";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        if (BuildUtils.isDebug()) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (BuildUtils.isDebug()) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (BuildUtils.isDebug()) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (BuildUtils.isDebug()) Log.e(TAG, String.valueOf(msg));
    }
}
