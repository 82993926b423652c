/*
 * Covers the shared-ownership menu and the bench page that shows server answers as toasts. The
 * first test clicks a menu tile and requires GycqFragment to stay on top, then queries from the
 * bench for a cached user with only a card number and compares the toast with a fixed success
 * JSON. The second test presses the bench's deposit buttons in order: the query must show djjnzt
 * 0, creation must give ddzt 0, and acceptance must return the same ddbh with ddzt 1.
 */
package com.zaldenix.rent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.gycq.GycqFragment;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.test.TestFragment;
import com.zaldenix.rent.cache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shared-ownership menu and the test bench. */
@RunWith(RobolectricTestRunner.class)
public class GycqTest extends AppCase {
    @Test
    public void menuTilesStayAndBenchShowsTheAnswer() throws Exception {
        GycqFragment.add(activity);
        ShadowLooper.idleMainLooper();
        // Climbs from the tile's label to its first clickable ancestor, which holds the tile's
        // click.
        View tile = find(page(), "交纳定金");
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        ShadowLooper.idleMainLooper();
        // The tile must not navigate anywhere, so GycqFragment is still the top fragment after the
        // click.
        assertTrue(activity.getCurrentFragment() instanceof GycqFragment);

        // the bench asks for the contract of the logged-in user's card
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.cardNum = "110101199001011234";
        CacheHelper.putUser(user);
        TestFragment.add(activity);
        ShadowLooper.idleMainLooper();
        page().findViewById(R.id.query_btn).performClick();
        // The server's answer is shown as a toast, so the wait ends as soon as any toast exists.
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("{\"code\":\"0000000000\",\"msg\":\"成功\"}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void benchOrderOfTheDepositIsAccepted() throws Exception {
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.cardNum = "110101199001011234";
        CacheHelper.putUser(user);
        TestFragment.add(activity);
        ShadowLooper.idleMainLooper();
        // the deposit query gives the contract number the order is made for
        assertTrue(answer(R.id.djcx_btn).contains("\"djjnzt\":0"));
        JsonObject created = JsonParser.parseString(answer(R.id.djddsc_btn)).getAsJsonObject().getAsJsonObject("data");
        assertEquals(0, created.get("ddzt").getAsInt());
        JsonObject accepted = JsonParser.parseString(answer(R.id.djddjd_btn)).getAsJsonObject().getAsJsonObject("data");
        assertEquals(created.get("ddbh"), accepted.get("ddbh"));
        assertEquals(1, accepted.get("ddzt").getAsInt());
    }

    /**
     * Resets ShadowToast before the click so a toast from the previous step cannot end the wait,
     * then returns the new toast's text, which is the server's answer as JSON.
     */
    private String answer(int button) throws Exception {
        ShadowToast.reset();
        page().findViewById(button).performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null if
     * there is none; visibility is not checked.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
