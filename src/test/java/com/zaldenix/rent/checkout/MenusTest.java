/*
 * Checks single navigation steps from menu and result screens. Each test logs in, adds one
 * fragment, idles the main looper so it is laid out, then taps a label or button and asserts the
 * screen or dialog that follows. The contract test first waits for the contract number, since that
 * data arrives from the stub server.
 */
package com.zaldenix.rent.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.RzdjFragment;
import com.zaldenix.rent.biz.checkout.CheckoutCompleteFragment;
import com.zaldenix.rent.biz.checkout.CheckoutRecordFragment;
import com.zaldenix.rent.biz.checkout.HfFragment;
import com.zaldenix.rent.biz.my.ContractFragment;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.my.SessionCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The check-in and room-change menus, the checkout finished page, contract tabs. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest extends SessionCase {

    @Test
    public void checkinMenuOpensTheFiles() throws Exception {
        logIn("U0001");
        RzdjFragment.add(activity);
        idle();
        assertNotNull(shown(current().getView(), "入住办理"));
        tapText("入住文件");
        assertTrue(current() instanceof ContractListFragment);
    }

    @Test
    public void roomChangeMenuSaysItIsComing() throws Exception {
        logIn("U0001");
        HfFragment.add(activity);
        idle();
        tapText("我的换房");
        // The room-change entry shows a plain alert instead of opening a screen; its text is read
        // through the platform's android.R.id.message view.
        assertEquals("该功能正在开发中，敬请期待", String.valueOf(((TextView) ShadowAlertDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText()));
    }

    @Test
    public void checkoutFinishedPageOpensTheRecord() throws Exception {
        logIn("U0002");
        CheckoutCompleteFragment.add(activity, "");
        idle();
        // btn_2 on the finished page leads to the checkout record.
        click(activity.findViewById(R.id.btn_2));
        assertTrue(current() instanceof CheckoutRecordFragment);
    }

    @Test
    public void contractTabsShowQueryAndFiles() throws Exception {
        logIn("U0001");
        ContractFragment.add(activity);
        idle();
        // The page view is captured once, so each text search stays within this fragment's views.
        View page = current().getView();
        settle("contract shown", () -> shown(page, "穗公租合字〔2024〕第0101号") != null);
        assertNotNull(shown(page, "合同查询"));
        assertNotNull(shown(page, "我的文件"));
    }
}
