/*
 * Opens the find-house tab against the test server and waits until listing MK001's address shows.
 * At that point exactly one market_tokens row must exist. Tapping that address must then open a
 * WebViewFragment whose arguments hold the market host's detail URL for MK001.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab7FindHouseFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The find-house tab takes a market token, lists the market listings and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MarketListTest {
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
    public void findHouseTabListsMarketHousesAndOpensTheTappedOne() throws Exception {
        ui.activity.findViewById(R.id.home_tab3).performClick();
        ShadowLooper.idleMainLooper();
        // The address is read from the store row, so the tapped text matches whatever the seeded
        // data holds.
        String newest = ui.server.store().find("market_houses", "id", "MK001").get("houseAddress").getAsString();
        Ui.settle("market rows", () -> Ui.shown(ui.page(HomeTab7FindHouseFragment.class), newest));
        // Exactly one stored token once the rows show; fetching a token twice for this load would
        // make the count two.
        assertEquals(1, ui.server.store().table("market_tokens").size());

        ui.tap(ui.page(HomeTab7FindHouseFragment.class), newest);
        assertTrue(ui.activity.getCurrentFragment() instanceof WebViewFragment);
        Bundle args = ui.activity.getCurrentFragment().getArguments();
        boolean opened = false;
        // Every argument value is checked, because the key that holds the URL is not assumed.
        for (String key : args.keySet()) {
            opened |= String.valueOf(args.get(key)).contains("rent-market.example") && String.valueOf(args.get(key)).endsWith("houseDetail?id=MK001");
        }
        assertTrue(opened);
    }
}
