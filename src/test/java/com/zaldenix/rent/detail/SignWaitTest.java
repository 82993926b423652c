/*
 * Sets the tenant in shared preferences instead of calling logIn, then opens the pending-contract
 * page. It checks the room, the estate name and the contract id the page stores. With a face image
 * set, it taps next and checks two things: that a sign_docs row was created for the phone number,
 * and that the WebView loaded that row's short URL.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.sign.SignWaitFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.Test;

import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The pending contract of the logged-in tenant, registered as signer, opened for signing. */
@RunWith(RobolectricTestRunner.class)
public class SignWaitTest extends AppCase {
    @Test
    public void pendingContractShownThenOpenedForSigning() throws Exception {
        // The phone, name and identity number are written before the fragment is added, in place
        // of a login.
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000002");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", "李四");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", "110101198502022345");
        SignWaitFragment.add(activity);
        ShadowLooper.idleMainLooper();
        settle(() -> "房号: 1201".equals(((TextView) page().findViewById(R.id.room_tv)).getText().toString()));
        assertEquals("江南新村", ((TextView) page().findViewById(R.id.name_tv)).getText().toString());
        // The page must have stored the id of the contract it shows. The empty default makes a
        // missing value fail the comparison.
        assertEquals("HT0002", SharedPreferencesUtils.getParam(App.getAppContext(), "key_contractid", ""));

        // the face the camera sees
        System.setProperty("stub.face.image", new File("stubs/server/data/files/house1.png").getAbsolutePath());
        // The finally block clears the property even when settle fails, so no later test inherits
        // the face image.
        try {
            page().findViewById(R.id.next_btn).performClick();
            settle(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        } finally {
            System.clearProperty("stub.face.image");
        }
        // The document is looked up by the phone number that was set as key_phone above.
        JsonObject document = server.store().find("sign_docs", "account", "13800000002");
        assertTrue(document.get("valueNames").getAsString().contains("穗公租合字〔2024〕第0102号"));
        // Idle so the WebView's URL load has been recorded before it is read.
        ShadowLooper.idleMainLooper();
        WebView web = find(page());
        // Compared with endsWith, so only the short URL part has to match whatever base the loaded
        // address carries.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(document.get("shorturl").getAsString()));
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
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
