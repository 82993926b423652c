/*
 * Checks the bridge handlers in WebViewFragment, WebViewFragment2 and AgentWebFragment by posting
 * messages the way the page script would and then reading the fragment on top, started intents,
 * dialogs and the JavaScript the web view last evaluated. loaded must run before any call, because
 * it reports the page as finished, which is when the handlers waiting for the page run. One test
 * goes through the navigation and app handlers in turn. The other logs in from the login page that
 * goLogin opens and expects the stored goLogin callback to receive the user's data.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.function.FeedbackFragment;
import com.zaldenix.rent.biz.function.FeedbackMyFragment;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.web.AgentWebFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.biz.web.WebViewFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The bridge calls JsBridgeTest leaves out, in the three web containers. */
@RunWith(RobolectricTestRunner.class)
public class JsHandlersTest extends AppCase {
    @Test
    public void pageCallsReachTheirNativeJobs() throws Exception {
        WebViewFragment.add(activity, server.baseUrl() + "/h5/consult/index.html", true, "咨询");
        // loaded idles, finds the web view and reports the page as finished.
        WebView web = loaded();
        // the user's data waits for the page's bridge, then goes to its dataToJs
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("dataToJs"));

        call(web, "goFeedback", null);
        assertTrue(activity.getCurrentFragment() instanceof FeedbackFragment);
        back();
        call(web, "goMyFeedback", null);
        assertTrue(activity.getCurrentFragment() instanceof FeedbackMyFragment);
        back();
        call(web, "goWebViewFeedback", "guide.pdf");
        assertTrue(activity.getCurrentFragment() instanceof PDFFragment);
        back();
        call(web, "IsInstallSZRMBApp", null);
        // The reply is JavaScript carrying JSON whose quotes are escaped, and its responseData
        // must be "0".
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"responseData\\\":\\\"0\\\""));
        call(web, "goSZRMBApp", null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // goSZRMBApp starts a view intent at a fixed download page.
        assertEquals(Uri.parse("https://pilot.app.ecny.pbcdci.cn/download/index.html"), view.getData());
        call(web, "shareClick", null);
        // shareClick shows a dialog titled 分享到, which is dismissed so it does not affect the later
        // steps.
        assertEquals("分享到", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // goNavBack closes the web page, which leaves the home page on top.
        call(web, "goNavBack", null);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);

        // the reduced container and the agent container: goLogin closes the page for the login page
        WebViewFragment2.add(activity, server.baseUrl() + "/h5/banner.html", false, "活动");
        // In the reduced container, goLogin replaces the page with the login page, so back returns
        // to home.
        call(loaded(), "goLogin", null);
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        back();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        AgentWebFragment.add(activity, server.baseUrl() + "/h5/releaseHouse/index.html", "我要出租");
        // In the agent container, goNavBack also closes the page and returns to home.
        call(loaded(), "goNavBack", null);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }

    /** goLogin of a logged-out user is answered with the user's data once the user has logged in. */
    @Test
    public void loginAsksPageIsAnsweredAfterLogin() throws Exception {
        WebViewFragment.add(activity, server.baseUrl() + "/h5/refundBzj/index.html", false, "退保证金");
        WebView web = loaded();
        call(web, "goLogin", null);
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((CheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
        // A successful login closes the login page, which leaves the waiting web page on top.
        settle(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The last evaluated script answers the stored callback id and carries the phone number
        // used to log in.
        assertTrue(answer.contains("cb_goLogin") && answer.contains("13800000001"));
    }

    /**
     * Idles so the fragment's views are attached, then reports the last loaded URL as finished and
     * idles again so the work it posted runs.
     */
    private WebView loaded() {
        ShadowLooper.idleMainLooper();
        WebView web = find(page());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
        return web;
    }

    private void back() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** The page's callHandler(name, data, callback) as the bridge script sends it. */
    private static void call(WebView web, String handler, String data) {
        String message = "{\"handlerName\":\"" + handler + "\",\"data\":" + (data == null ? "null" : "\"" + data + "\"")
                + ",\"callbackId\":\"cb_" + handler + "\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://message/" + Uri.encode(message));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first and returns the first BridgeWebView, or null when the tree has none.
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
