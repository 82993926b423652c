/*
 * Starts GET downloads of a URL through the shared Retrofit client and hands the raw body, or a
 * failure, to a listener. The holder class builds one instance lazily, and every caller shares it.
 */
package com.zaldenix.rent.http;

import android.text.TextUtils;

import com.zaldenix.rent.util.L;

import okhttp3.ResponseBody;

public class DownLoadManager {

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void loadData(final String url, final OnDownLoadListener listener) {
        // A null or empty URL returns without calling the listener at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Api serviceCenter = RetrofitManager.getInstance().createService(Api.class);
        // The body arrives on the main thread through loadData. onError gets no throwable, so the
        // cause appears only in the log.
        RetrofitManager.getInstance().loadData(serviceCenter.downloadFile(url), listener::onSuccess, throwable -> {
            listener.onError();
            if (throwable != null) {
                L.e("onError:" + throwable.getMessage() + "--url:" + url);
                L.e("onError:" + throwable.getStackTrace());
                L.e("onError:" + throwable.toString());
            } else {
                L.e("CommonModel onError: null");
            }
        });

    }

    public interface OnDownLoadListener {

        void onSuccess(ResponseBody responseBody);

        void onError();
    }


    private static final class SingletonHolder {
        private static final DownLoadManager INSTANCE = new DownLoadManager();
    }
}
