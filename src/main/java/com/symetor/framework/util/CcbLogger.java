/*
 * Forwards error messages unchanged to Android's Log.e under the caller's tag.
 */
package com.symetor.framework.util;

import android.util.Log;

/**
 * 框架日志
 */
public class CcbLogger {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
