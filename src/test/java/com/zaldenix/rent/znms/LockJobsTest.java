/*
 * Drives the smart-lock screens through JobHost. Each test logs a user in, taps the lock tile on
 * the mine tab, and picks menu rows by their visible title. It then waits with settle until the
 * server's answer has reached the views. The private helpers all read the current fragment's view,
 * so they only see whichever screen is on top after each tap or back press. tearDown closes the
 * host so that the server property and pending looper work do not carry into the next test.
 */
package com.zaldenix.rent.znms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.biz.znms.DcdlFragment;
import com.zaldenix.rent.biz.znms.KgmjlFragment;
import com.zaldenix.rent.biz.znms.ZnmsFragment;
import com.zaldenix.rent.zxyh.JobHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smart-lock menu, battery and door state, door records, the lock's web pages. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    /**
     * Set fresh in each test; it stays null if a test fails before the constructor returns, which
     * is why tearDown checks it.
     */
    private JobHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** Z8 and Z9: the lock tile opens the menu; battery and door state show the lock of the tenant's room. */
    @Test
    public void lockMenuBatteryAndDoorState() throws Exception {
        host = new JobHost("E0001");
        host.tapTile(R.string.fun_tenant_znms);
        assertTrue(host.activity.getCurrentFragment() instanceof ZnmsFragment);
        item("电量查询");
        assertTrue(host.activity.getCurrentFragment() instanceof DcdlFragment);
        // The battery query screen fills in after the request returns, so settle keeps idling the
        // looper until "22%" appears, for up to 10 s; its boolean is asserted so a timeout fails
        // the test instead of passing quietly.
        assertTrue(JobHost.settle(() -> JobHost.text(page(), "22%") != null));
        assertEquals(View.VISIBLE, page().findViewById(R.id.des_tv).getVisibility());
        // Back returns to the lock menu. The fixed settle lets the pop finish before the next row
        // is looked up, since text() skips views that are not shown.
        host.activity.onBackPressed();
        JobHost.settle(200);
        item("门禁状态");
        // The door state row is expected to read "开" (open) for this tenant's room.
        assertTrue(JobHost.settle(() -> JobHost.text(page(), "开") != null));
    }

    /** Z10: the door records of the tenant, newest first. */
    @Test
    public void doorRecordsListed() throws Exception {
        host = new JobHost("E0001");
        host.tapTile(R.string.fun_tenant_znms);
        item("开关门记录");
        assertTrue(host.activity.getCurrentFragment() instanceof KgmjlFragment);
        // Exactly two records are expected for E0001; the count is polled because the list fills
        // only after the server answers.
        assertTrue(JobHost.settle(() -> ((RecyclerView) page().findViewById(R.id.recyclerView)).getChildCount() == 2));
        View first = ((RecyclerView) page().findViewById(R.id.recyclerView)).getChildAt(0);
        // Child 0 is the top row, so these values pin the newest record first: a failed ("失败")
        // fingerprint ("指纹") entry.
        assertEquals("2025-12-02 19:30:00", ((TextView) first.findViewById(R.id.tv_create_time)).getText().toString());
        assertEquals("失败", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("指纹", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
    }

    /** Z11: remote opening, visitor pass and lock service open their pages on the server. */
    @Test
    public void lockWebPagesOpen() throws Exception {
        host = new JobHost("U0001");
        host.tapTile(R.string.fun_tenant_znms);
        // Each pair is a menu title and the path the web view must load after the server base URL.
        // The lock service entry has an empty path, so it must load the bare base URL.
        String[][] pages = {{"手机开门", "/h5/smartDoorOpen/index.html"}, {"访客", "/h5/smartDoorVisit/index.html"},
                {"门锁服务", ""}};
        for (String[] item : pages) {
            item(item[0]);
            assertTrue(host.activity.getCurrentFragment() instanceof WebViewFragment);
            WebView web = find(page(), WebView.class);
            assertNotNull(web);
            // The load is polled first so that the equality below compares the final URL, not
            // null.
            assertTrue(JobHost.settle(() -> shadowOf(web).getLastLoadedUrl() != null));
            assertEquals(host.server.baseUrl() + item[1], shadowOf(web).getLastLoadedUrl());
            // Going back before the next title keeps the lock menu on top, because item() searches
            // only the current fragment's view.
            host.activity.onBackPressed();
            JobHost.settle(200);
        }
    }

    private View page() {
        return host.activity.getCurrentFragment().getView();
    }

    /**
     * Finds the row by its exact text and taps it or its clickable parent. A title that is not on
     * screen makes text() give null and tap() throw NullPointerException. The 300 ms settle lets
     * the fragment transaction run.
     */
    private void item(String title) throws InterruptedException {
        JobHost.tap(JobHost.text(page(), title));
        JobHost.settle(300);
    }

    /**
     * Depth-first in child index order, so the first match in layout order wins; gives null when
     * nothing matches, which the caller asserts against.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
