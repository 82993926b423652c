/*
 * Reads package information through the PackageManager; each lookup turns a missing package into a
 * neutral result instead of an exception.
 */
package com.zaldenix.rent.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zaldenix.rent.App;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 当前安装的版本名（versionName），取不到时为空串
     */
    public static String getVersionName() {
        Context context = App.getAppContext();
        try {
            // Flag 0 asks only for the basic package info, which is enough to read versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // Existence is tested by whether the lookup throws; the returned info is not used. On
            // newer Android versions, packages that this app cannot see also count as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
