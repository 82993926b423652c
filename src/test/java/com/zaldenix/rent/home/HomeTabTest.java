package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job H1: the home tab's banners come from the server and a tap opens the banner's page; the menu
 * switches the info lists to its housing type.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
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
    public void topBannerShowsTheServersImagesAndOpensItsPage() throws Exception {
        View banner = ui.page(HomeTab1Fragment.class).findViewById(R.id.view_pager_1);
        int images = ui.server.store().table("home_images").size();
        Ui.settle("banners", () -> Ui.bannerPages(banner) == images);

        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        pages.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WebViewFragment.class, ui.activity.getCurrentFragment().getClass());
        Bundle args = ui.activity.getCurrentFragment().getArguments();
        boolean opened = false;
        for (String key : args.keySet()) {
            opened |= String.valueOf(args.get(key)).endsWith("/h5/guide/gzfApply.html");
        }
        assertTrue(opened);
    }

    @Test
    public void menuShowsItsTypesInfoRows() throws Exception {
        View tab = ui.page(HomeTab1Fragment.class);
        String type0 = title("ZC001"), type1 = title("ZC003"), type2 = title("ZC005");
        Ui.settle("home data", () -> Ui.shown(tab, type0));
        assertFalse(Ui.shown(tab, type1));

        tab.findViewById(R.id.gzf_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Ui.shown(tab, type1));
        assertFalse(Ui.shown(tab, type0));

        tab.findViewById(R.id.gycq_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Ui.shown(tab, type2));
        assertFalse(Ui.shown(tab, type1));
    }

    private String title(String id) {
        return ui.server.store().find("policy_infors", "id", id).get("policyTitle").getAsString();
    }
}
