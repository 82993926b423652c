/*
 * Opens HomeTab2ListFragment from the home tab's public rental entry and waits for both listings
 * and a one-page banner. It narrows by area to 越秀区, where only 东山新苑人才公寓 remains, and then resets
 * the area to 不限. Next it filters by the type 公租房. Finally it taps 芳村花园公租房 to open
 * DetailPolicyFragment.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.home.HomeTab2ListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The public rental list from the home tab, its area and type filters, opening a listing. */
@RunWith(RobolectricTestRunner.class)
public class PolicyListTest {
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
    public void listFiltersByAreaAndTypeAndOpensDetail() throws Exception {
        Ui.settle("home data", () -> Ui.shown(ui.screen(), "芳村花园公租房"));
        ui.activity.findViewById(R.id.policy_more_img).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ui.activity.getCurrentFragment() instanceof HomeTab2ListFragment);
        // Both rows must show first, so the filters below start from the full list.
        Ui.settle("all rows and the banner", () -> Ui.shown(ui.screen(), "芳村花园公租房")
                && Ui.shown(ui.screen(), "东山新苑人才公寓")
                && Ui.bannerPages(ui.screen().findViewById(R.id.view_pager)) == 1);

        ui.tap(ui.screen(), "区域");
        ui.tap(ui.screen(), "越秀区");
        // Area 440104 is the 越秀区 choice; only the listing in that area may remain.
        Ui.settle("area 440104 only", () -> Ui.shown(ui.screen(), "东山新苑人才公寓")
                && !Ui.shown(ui.screen(), "芳村花园公租房"));

        // The area tab now carries 越秀区 as its label, so it is tapped by that text to reopen the
        // menu before choosing 不限.
        ui.tap(ui.screen(), "越秀区");
        ui.tap(ui.screen(), "不限");
        Ui.settle("all areas again", () -> Ui.shown(ui.screen(), "芳村花园公租房"));
        ui.tap(ui.screen(), "筛选");
        // The search is limited to the dropdown menu, because 公租房 also appears in the listing
        // names.
        ui.tap(ui.screen().findViewById(R.id.dropDownMenu), "公租房");
        Ui.settle("type 1 only", () -> Ui.shown(ui.screen(), "芳村花园公租房")
                && !Ui.shown(ui.screen(), "东山新苑人才公寓"));
        assertFalse(Ui.shown(ui.screen(), "东山新苑人才公寓"));

        ui.tap(ui.screen(), "芳村花园公租房");
        assertTrue(ui.activity.getCurrentFragment() instanceof DetailPolicyFragment);
    }
}
