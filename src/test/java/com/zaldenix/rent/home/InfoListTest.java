/*
 * Checks the home tab's policy list against the test server, using a Ui helper that starts before
 * each test and stops after it. Tapping the ZC001 title opens a PDFFragment, and back returns to
 * HomeFragment. The more button then opens a separate page that must also list that title.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A policy on the home tab opens its PDF; "more" shows the whole list full screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoListTest {
    private final Ui ui = new Ui();

    @Before
    public void setUp() throws Exception {
        ui.start();
    }

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void policyOpensItsPdfAndMoreListsThemAll() throws Exception {
        // The title is read from the store, so the test follows the seeded data instead of a fixed
        // string.
        String first = ui.server.store().find("policy_infors", "id", "ZC001").get("policyTitle").getAsString();
        Ui.settle("home data", () -> Ui.shown(ui.page(HomeTab1Fragment.class), first));
        ui.tap(ui.page(HomeTab1Fragment.class), first);
        assertEquals(PDFFragment.class, ui.activity.getCurrentFragment().getClass());
        // Back must bring HomeFragment back before the more button is looked up on the tab again.
        ui.activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(ui.activity.getCurrentFragment() instanceof HomeFragment);

        ui.page(HomeTab1Fragment.class).findViewById(R.id.more_info_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!(ui.activity.getCurrentFragment() instanceof HomeFragment));
        // The whole screen is searched rather than the tab, because the full list is a separate
        // page.
        Ui.settle("full list", () -> Ui.shown(ui.screen(), first));
    }
}
