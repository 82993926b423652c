/*
 * Loads a contract page in WebViewFragment and hands it three bridge messages. goRealNameAuth and
 * goLogin must each push their fragment, and goCallPhone must start an activity whose data is the
 * tel URI. call builds the JSON message and passes it as a jsbridge URL to the web view client's
 * shouldOverrideUrlLoading. find walks the view tree to the BridgeWebView.
 */
package com.zaldenix.rent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.real.RealNameFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import com.zaldenix.rent.AppCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A page's bridge calls reach their native jobs. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest extends AppCase {
    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        WebViewFragment.add(activity, server.baseUrl() + "/h5/contract.html", true, "合同签约");
        ShadowLooper.idleMainLooper();
        WebView web = find(activity.getCurrentFragment().getView());

        call(web, "goRealNameAuth", null);
        assertTrue(activity.getCurrentFragment() instanceof RealNameFragment);
        // Back comes before the next call so that each check sees only the fragment that call
        // opened.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        call(web, "goLogin", null);
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        call(web, "goCallPhone", "tel:020-55501234");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:020-55501234"), dial.getData());
    }

    /** The page's callHandler(name, data) as the bridge script sends it. */
    private static void call(WebView web, String handler, String data) {
        // data is wrapped in quotes without escaping, so it must not hold a quote or backslash,
        // and null becomes JSON null. call(web, "goLogin", null) gives
        // {"handlerName":"goLogin","data":null,"callbackId":"cb_goLogin"}.
        String message = "{\"handlerName\":\"" + handler + "\",\"data\":" + (data == null ? "null" : "\"" + data + "\"")
                + ",\"callbackId\":\"cb_" + handler + "\"}";
        // Uri.encode percent-escapes the JSON so it fits in the URL path after the message prefix.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://message/" + Uri.encode(message));
        // The handler's work is posted to the main looper, so idling runs it before the caller
        // checks.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first and returns the first BridgeWebView found, or null when the tree has
     * none.
     */
    private static WebView find(View view) {
        if (view instanceof BridgeWebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
