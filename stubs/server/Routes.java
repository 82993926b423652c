/*
 * Backend stand-in: handlers by path. Paths are written as the app writes them, with or without
 * the leading "/" (e.g. "zjzl/a/info/zjLogin/UserLogin"); a prefix route takes every path below it.
 */
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Routes {
    private final Map<String, Handler> mPaths = new HashMap<>();
    private final Map<String, Handler> mPrefixes = new LinkedHashMap<>();

    public void on(String path, Handler handler) {
        mPaths.put(trim(path), handler);
    }

    public void prefix(String prefix, Handler handler) {
        mPrefixes.put(trim(prefix), handler);
    }

    Handler find(String path) {
        Handler handler = mPaths.get(trim(path));
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : mPrefixes.entrySet()) {
            if (trim(path).startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
