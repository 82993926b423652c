/*
 * Extends the JsBridge web view so that one listener hears page progress, page finish and
 * page-level errors. The constructor enables DOM storage and installs a BridgeWebViewClient
 * subclass and a WebChromeClient. Both forward each event to whatever listener is set when it
 * fires.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 支持JsBridge的WebView，页面加载进度、完成和出错通过OnWebViewLoadListener回调
 */
public class ZJWebView extends BridgeWebView {

    /**
     * Null until setWebViewLoadListener is called, and every forwarding method checks it, so
     * events that fire before then are dropped.
     */
    private OnWebViewLoadListener mWebViewLoadListener;

    public ZJWebView(Context context) {
        this(context, null);
    }

    public ZJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs the parent client's own finish handling before the listener is told.
                super.onPageFinished(view, url);
                if (mWebViewLoadListener != null) {
                    mWebViewLoadListener.onPageFinished(view, url);
                }
            }

            // Called for a failure of the page itself, not of an image or script in it.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error code, description and URL are not passed on; the listener only learns
                // that the page failed.
                if (mWebViewLoadListener != null) {
                    mWebViewLoadListener.onPageError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mWebViewLoadListener != null) {
                    mWebViewLoadListener.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    public void setWebViewLoadListener(OnWebViewLoadListener listener) {
        mWebViewLoadListener = listener;
    }

    public interface OnWebViewLoadListener {
        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int progress);

        void onPageError();
    }
}
