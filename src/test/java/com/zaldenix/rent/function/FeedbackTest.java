/*
 * Tests feedback through the `Ui` harness instead of `AppCase`: each test starts it as user U0001
 * and stops it afterwards. The first test submits an empty form, then a partly filled one, and
 * checks each toast in turn. It then picks an estate, submits, and checks the saved suggests row
 * and a confirmation dialog. The second adds another user's row and checks that the list shows
 * only U0001's entries and their answers.
 */
package com.zaldenix.rent.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.FeedbackFragment;
import com.zaldenix.rent.biz.function.FeedbackMyFragment;
import com.zaldenix.rent.home.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback submitted (as the web page's goFeedback opens it) and listed per user. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own harness.
     */
    private final Ui ui = new Ui();

    @Before
    public void setUp() throws Exception {
        ui.start("U0001");
    }

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void complaintIsCheckedSavedAndConfirmed() throws Exception {
        FeedbackFragment.add(ui.activity);
        ShadowLooper.idleMainLooper();
        click(R.id.btn_commit);
        // An empty form is refused with the subject prompt, the first check made.
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());

        ((EditText) ui.screen().findViewById(R.id.et_subject)).setText("楼道照明");
        ((EditText) ui.screen().findViewById(R.id.et_content)).setText("5楼楼道灯不亮。");
        click(R.id.rb_complain);
        click(R.id.btn_commit);
        // With subject, content and the complaint type set, the next missing field reported is the
        // estate.
        assertEquals("请选择小区名称", ShadowToast.getTextOfLatestToast());

        click(R.id.project_tv);
        Ui.settle("project picker", () -> latestList() != null);
        AlertDialog picker = latestList();
        // The picker must offer five estates. performItemClick with a null view selects position 1
        // without needing its row.
        assertEquals(5, picker.getListView().getAdapter().getCount());
        picker.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        click(R.id.btn_commit);
        // The store starts with one suggests row, so a size of 2 means the new entry was saved at
        // index 1.
        Ui.settle("saved", () -> ui.server.store().table("suggests").size() == 2);
        JsonObject saved = ui.server.store().table("suggests").get(1);
        assertEquals("U0001", saved.get("userId").getAsString());
        assertEquals("东山新苑", saved.get("xqmc").getAsString());
        // Type 1 follows from choosing the complaint radio button above.
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("楼道照明", saved.get("subject").getAsString());
        // The confirmation must be a newly shown dialog, not the estate picker.
        Ui.settle("confirmed", () -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest list still showing: a prompt that the home data brings late may lie above it. */
    private static AlertDialog latestList() {
        // Keeps the last showing AlertDialog that has a list view, so a later prompt without a
        // list does not hide the picker.
        AlertDialog list = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                list = (AlertDialog) dialog;
            }
        }
        return list;
    }

    /** ButterKnife takes the next tap once the looper has run. */
    private void click(int id) {
        ui.screen().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myFeedbackListsTheUsersEntriesWithTheirAnswers() throws Exception {
        // deepCopy makes an independent row, so changing its user and subject leaves the original
        // entry intact.
        JsonObject other = ui.server.store().table("suggests").get(0).deepCopy();
        other.addProperty("userId", "U0002");
        other.addProperty("subject", "别人的反馈");
        ui.server.store().table("suggests").add(other);
        FeedbackMyFragment.add(ui.activity);
        Ui.settle("list", () -> Ui.shown(ui.screen(), "电梯维护（投诉）") && Ui.shown(ui.screen(), "已安排维保单位检修。"));
        // The other user's entry must not be rendered at all.
        assertTrue(Ui.find(ui.screen(), "别人的反馈（投诉）") == null);
    }
}
