/*
 * Application singleton: onCreate publishes the instance, builds one session cache and registers
 * the LoadSir loading, error and empty states; the static accessors then hand these to code that
 * has no Context.
 */
package com.zaldenix.rent;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.kingja.loadsir.core.LoadSir;
import com.zaldenix.rent.cache.Cache;
import com.zaldenix.rent.cache.CacheType;
import com.zaldenix.rent.cache.MemoryCache;
import com.zaldenix.rent.loadstatus.EmptyCallback;
import com.zaldenix.rent.loadstatus.ErrorCallback;
import com.zaldenix.rent.loadstatus.LoadingCallback;

public class App extends Application {

    /**
     * Set in onCreate; the static accessors and showToast return or use null if called before it
     * runs.
     */
    private static App sInstance;

    private static Cache<String, Object> sCache;//会话缓存

    /**
     * Kept only in this object's memory, so it is gone after the process restarts and must be set
     * again.
     */
    private String mAccessToken;//集市接口 token

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sCache = MemoryCache.FACTORY.build(CacheType.SESSION);
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .commit();
    }

    public static App getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static Context getApp() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public static Cache<String, Object> getCache() {
        return sCache;
    }

    /**
     * Uses the application context, so the toast does not depend on any activity's lifecycle.
     */
    public static void showToast(@StringRes int resId) {
        Toast.makeText(sInstance, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence text) {
        Toast.makeText(sInstance, text, Toast.LENGTH_SHORT).show();
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}
