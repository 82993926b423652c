/*
 * Picks the server base address from the build type, and lets one system property replace the host
 * of every fixed address. The other prefixes and the image and PDF helpers all go through
 * getBaseUrl or toServer, so setting the property moves them all at once.
 */
package com.zaldenix.rent.util;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.zaldenix.rent.App;

/**
 * 构建环境与服务地址。系统属性 rent.server（如 http://127.0.0.1:8080）是唯一的地址设置：
 * 设置后，代码中写死的每个服务地址都指向它；不设置时使用代码自己的地址。
 */
public class BuildUtils {
    public static final String KEY_SERVER = "rent.server";

    private static final String URL_DEBUG = "http://203.0.113.10:8080";
    private static final String URL_RELEASE = "https://www.rental.example";
    private static final String URL_MARKET = "https://www.rent-portal.example";

    public static boolean isDebug() {
        // With no app context, the build counts as release.
        return App.getAppContext() != null
                && (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 把一个写死的地址换到设置的服务地址上（保留路径和参数）；未设置时原样返回 */
    public static String toServer(String url) {
        // Read on every call, so a change to the property takes effect on the next address built.
        String server = System.getProperty(KEY_SERVER);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int end = url.indexOf('/', start + 3);
        return end < 0 ? server : server + url.substring(end);
    }

    public static String getBaseUrl() {
        // Follows the debuggable flag, so a debug build uses the debug base unless the property is
        // set.
        return toServer(isDebug() ? URL_DEBUG : URL_RELEASE);
    }

    /** 市场房源接口的主机（代码中以 %s 占位） */
    public static String getMarketUrlPrefix() {
        return toServer(URL_MARKET);
    }

    /**
     * This prefix and the two below all return the same base as getBaseUrl.
     */
    public static String getBaseUrlPrefix() {
        return getBaseUrl();
    }

    public static String getBaseUrlPrefix_GB() {
        return getBaseUrl();
    }

    public static String getWebUrlPrefix() {
        return getBaseUrl();
    }

    public static String getImageUrl(String path) {
        return absolute(path);
    }

    public static String getPDFUrl(String path) {
        return absolute(path);
    }

    /** PDF 缓存文件名（不带 .pdf）：取路径最后一段并去掉扩展名 */
    public static String getPDFFileName(String path) {
        String name = getUrlSuf(path);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot is its first character, so .pdf stays whole, while
        // doc.v2.pdf gives doc.v2.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** 文件地址最后一个 / 之后的部分 */
    public static String getUrlSuf(String url) {
        if (url == null) {
            return "";
        }
        // lastIndexOf gives -1 when there is no slash, so adding 1 returns the whole string.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static String absolute(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Full addresses keep their path but move to the configured server if one is set.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return toServer(path);
        }
        // Relative paths join the base with exactly one slash: img/a.jpg and /img/a.jpg both
        // become base/img/a.jpg.
        return getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }
}
