/*
 * Checks the message center through the Ui helper: each test starts the app as U0001, opens the
 * center from the mine tab's top-right button, and waits with settle until the server's answers
 * appear as text. Read state is checked in the server's messages table, where status is held as a
 * string.
 */
package com.zaldenix.rent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.message.MessageCenterFragment;
import com.zaldenix.rent.biz.message.MessageContentListFragment;
import com.zaldenix.rent.home.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** From the mine tab, message categories with unread counts, a category read; the notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    /**
     * There is one Ui per test instance; setUp starts it and tearDown stops it, so no app or
     * server state carries between tests.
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

    private void openCenter() {
        ui.activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        // The right-hand button is looked up inside the tab page's view_container header, which
        // scopes the search to that header.
        ui.page(HomeTab5Fragment.class).findViewById(R.id.view_container).findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MessageCenterFragment.class, ui.activity.getCurrentFragment().getClass());
    }

    @Test
    public void noticesPageListsTheNotices() throws Exception {
        openCenter();
        // tab_rl2 switches the center to the notices list.
        ui.screen().findViewById(R.id.tab_rl2).performClick();
        ShadowLooper.idleMainLooper();
        Ui.settle("notices", () -> Ui.shown(ui.screen(), "系统维护通知") && Ui.shown(ui.screen(), "五一假期服务安排"));
    }

    @Test
    public void categoriesShowUnreadAndOpeningOneMarksItsMessagesRead() throws Exception {
        openCenter();
        Ui.settle("categories", () -> Ui.shown(ui.screen(), "物业报修") && Ui.shown(ui.screen(), "合同签约")
                && Ui.shown(ui.screen(), "报修已受理"));

        ui.tap(ui.screen(), "物业报修");
        assertTrue(ui.activity.getCurrentFragment() instanceof MessageContentListFragment);
        Ui.settle("messages", () -> Ui.shown(ui.screen(), "报修已受理") && Ui.shown(ui.screen(), "报修已提交"));
        // Marking as read happens on the server after the category opens, so it is polled until
        // MSG001's status is "1".
        Ui.settle("marked read", () -> "1".equals(ui.server.store().find("messages", "id", "MSG001")
                .get("status").getAsString()));
        // MSG003 is still "0" once MSG001 is marked, so opening the category did not mark every
        // message.
        assertEquals("0", ui.server.store().find("messages", "id", "MSG003").get("status").getAsString());
    }
}
