/*
 * Each test starts the `Ui` harness as U0001. It opens the repair menu from the mine tab, goes to
 * my repairs and waits for a known entry before the test runs. One test checks the listed titles,
 * status labels and rating link, scrolls to the third entry, and checks that another user's repair
 * is absent. The other rates a closed repair and checks the rating fields on its row.
 */
package com.zaldenix.rent.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.RepairCompleteFragment;
import com.zaldenix.rent.biz.function.RepairEvaluationFragment;
import com.zaldenix.rent.biz.function.RepairNotesFragment;
import com.zaldenix.rent.biz.function.WybxFragment;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.home.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The repair menu from the mine tab, my repairs with their status, rating one. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private final Ui ui = new Ui();

    @Before
    public void setUp() throws Exception {
        ui.start("U0001");
        ui.activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        // The tab's own view is searched, since the entry belongs to HomeTab5Fragment.
        ui.page(HomeTab5Fragment.class).findViewById(R.id.wybx_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WybxFragment.class, ui.activity.getCurrentFragment().getClass());
        ui.tap(ui.screen(), "我的报修");
        assertEquals(RepairNotesFragment.class, ui.activity.getCurrentFragment().getClass());
        Ui.settle("my repairs", () -> Ui.shown(ui.screen(), "厨房水龙头漏水"));
    }

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void myRepairsShowTheirStatusAndOnlyMine() {
        // newest first: 处理中 (no rating yet), 已结案 (to be rated), then 不受理 below the fold
        for (String text : new String[]{"卧室门锁损坏", "处理中", "已结案", "评价"}) {
            // The text is passed as the message, so a failure names the entry that is missing.
            assertEquals(text, true, Ui.shown(ui.screen(), text));
        }
        RecyclerView list = ui.screen().findViewById(R.id.recyclerView);
        // Scrolls to the third entry, and the idle lets the list lay it out before it is checked.
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        assertEquals(true, Ui.shown(ui.screen(), "楼道灯不亮") && Ui.shown(ui.screen(), "不受理"));
        // A repair that belongs to another user must never be listed.
        assertNull(Ui.find(ui.screen(), "空调不制冷"));
    }

    @Test
    public void aClosedRepairIsRated() throws Exception {
        // Tapping the closed repair opens its rating page.
        ui.tap(ui.screen(), "厨房水龙头漏水");
        assertEquals(RepairEvaluationFragment.class, ui.activity.getCurrentFragment().getClass());
        // The second rating card is tapped; the repair row's yhpj must then read 2.
        ui.screen().findViewById(R.id.position2_cardView).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) ui.screen().findViewById(R.id.content_edit)).setText("维修及时");
        ui.screen().findViewById(R.id.commit_btn).performClick();
        // Polled, since the completion page appears only after the rating is saved on the server.
        Ui.settle("rated", () -> ui.activity.getCurrentFragment() instanceof RepairCompleteFragment);
        JsonObject repair = ui.server.store().find("repairs", "id", "BX001");
        assertEquals("2", repair.get("yhpj").getAsString());
        assertEquals("维修及时", repair.get("yhpjnr").getAsString());
    }
}
