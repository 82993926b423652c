/*
 * Stand-in for AgentWeb (not served by any registry): the WebViewClient callers extend. Besides
 * their own handling it hands links of other apps to AgentWeb and shows AgentWeb's error view when
 * the page itself fails to load.
 */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mAgentWeb != null && mAgentWeb.openOtherPage(Uri.parse(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mAgentWeb != null && mAgentWeb.openOtherPage(request.getUrl());
    }

    // Called for a failure of the page itself, not of an image or script in it.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mAgentWeb != null) {
            mAgentWeb.showErrorView();
        }
    }
}
