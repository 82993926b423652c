/*
 * Checks the home tab against the test server owned by a Ui helper, which each test starts before
 * and stops after. The banner test waits for one banner page per home_images row, taps the first
 * page and expects a WebViewFragment holding the apply guide URL. The menu test uses stored policy
 * titles to see each menu entry swap the info list. The last test forces a failed first load,
 * restores the server and counts answered index requests, to show that a double load leaves no
 * duplicate rows.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.BuildUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The home tab's banners come from the server and a tap opens the banner's page; the menu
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

        // The banner's first child is taken as its container of pages; clicking its first page
        // stands for tapping the first image.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        pages.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WebViewFragment.class, ui.activity.getCurrentFragment().getClass());
        Bundle args = ui.activity.getCurrentFragment().getArguments();
        boolean opened = false;
        // No argument key is assumed: the test passes if any argument value ends in the guide page
        // path.
        for (String key : args.keySet()) {
            opened |= String.valueOf(args.get(key)).endsWith("/h5/guide/gzfApply.html");
        }
        assertTrue(opened);
    }

    @Test
    public void menuShowsItsTypesInfoRows() throws Exception {
        View tab = ui.page(HomeTab1Fragment.class);
        // Titles are read from the store so the checks follow its data: ZC001 shows for the
        // default type, ZC003 after the gzf entry, ZC005 after the gycq entry.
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

    /**
     * The app starts offline; back online, the user flips to another tab and back twice before the
     * home data comes, so it loads twice: each info row shows once.
     */
    @Test
    public void homeDataLoadedTwiceShowsEachRowOnce() throws Exception {
        // Port 1 on the loopback address refuses the connection, so the restarted activity's first
        // home load fails and the tab shows the retry text.
        System.setProperty(BuildUtils.KEY_SERVER, "http://127.0.0.1:1");
        ui.activity.finish();
        ui.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = ui.page(HomeTab1Fragment.class);
        Ui.settle("load failed", () -> Ui.shown(tab, ui.activity.getString(R.string.text_click_retry)));

        System.setProperty(BuildUtils.KEY_SERVER, ui.server.baseUrl());
        String index = "zjzl/app/ensureAndRecommendList";
        // Index requests answered so far; the target below is this count plus two, one for each
        // return to the home tab.
        int loads = Collections.frequency(ui.server.answered(), index);
        for (int i = 0; i < 2; i++) {
            ui.activity.findViewById(R.id.home_tab3).performClick();
            ui.activity.findViewById(R.id.home_tab1).performClick();
        }
        Ui.settle("home data loaded twice", () -> Collections.frequency(ui.server.answered(), index) == loads + 2);
        // After both answers have come, a short sleep and a main-looper run let the second
        // response reach the list before the rows are counted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        View row = Ui.find(tab, title("ZC001"));
        // Climbs from the title's view to the direct child of the RecyclerView, whose adapter then
        // gives the row count: 3 rather than 6 shows the second load did not double the rows.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the type-0 infos ZC001, ZC002 and ZC004, each once
        assertEquals(3, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
    }

    private String title(String id) {
        // Looks a policy title up by id in the policy_infors table; an id with no row makes this
        // throw.
        return ui.server.store().find("policy_infors", "id", id).get("policyTitle").getAsString();
    }
}
