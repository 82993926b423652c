/*
 * Opens the VR viewing list from the home view and taps one entry. A user from the server store is
 * put into the cache first. Two taps, ccfy_ll and then vrkf_ll, reach VRListFragment. Once the
 * named viewing is shown, its row is clicked, and the top fragment must be a WebViewFragment whose
 * KEY_URL is that viewing's page address.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.VRListFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.biz.login.entity.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home tab's VR tile lists the VR viewings in order; one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class VRListTest extends AppCase {
    @Test
    public void vrTileListsViewingsAndOpensOne() throws Exception {
        // logged in as LoginPresenter leaves it
        CacheHelper.putUser(new com.google.gson.Gson().fromJson(server.store().find("users", "usrId", "U0001"), LoginBean.DataBean.class));
        activity.findViewById(R.id.ccfy_ll).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.vrkf_ll).performClick();
        ShadowLooper.idleMainLooper();
        // The list screen is on top before its entries arrive, so the check on the entry title
        // below has to wait through settle.
        assertTrue(activity.getCurrentFragment() instanceof VRListFragment);
        settle(() -> Ui.shown(page(), "芳村花园公租房 两房样板间"));

        // The title TextView has no click listener of its own, so the loop climbs to the first
        // ancestor that has one, the list row.
        android.view.View row = Ui.find(page(), "芳村花园公租房 两房样板间");
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        assertEquals("https://www.rental.example/vr/fchy-2f", activity.getCurrentFragment().getArguments().getString("KEY_URL"));
    }
}
