/*
 * Checks two ways out to web pages. The life tab button must open a WebViewFragment whose KEY_URL
 * contains communityPostList, and back must return home. The service grid, added directly, must
 * open a WebViewFragment titled with the tapped cell's label.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.service.JjfwFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The life tab opens the community page; the service grid opens a shop's page. */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest extends AppCase {
    @Test
    public void lifeTabOpensCommunityPageAndShopsOpenTheirs() throws Exception {
        activity.findViewById(R.id.home_tab4).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        // Only part of the URL is matched, so the check does not depend on the server address.
        assertTrue(activity.getCurrentFragment().getArguments().getString("KEY_URL").contains("communityPostList"));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);

        // as the mine tab's 居家生活 entry opens it (see MineTabTest)
        JjfwFragment.add(activity);
        ShadowLooper.idleMainLooper();
        settle(() -> Ui.shown(page(), "岭南文化"));
        android.view.View cell = Ui.find(page(), "岭南文化");
        // The label itself has no click listener; the first ancestor that has one is the grid cell
        // a finger tap would reach.
        while (!cell.hasOnClickListeners()) {
            cell = (android.view.View) cell.getParent();
        }
        cell.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        // KEY_TITLE must carry the cell's own label to the web page.
        assertEquals("岭南文化", activity.getCurrentFragment().getArguments().getString("KEY_TITLE"));
    }
}
