/*
 * Exercises the fragment stack kept by BaseActivity and the load-state overlay of BaseFragment
 * with a bare host activity and a minimal page. Each test builds a fresh activity, pushes pages
 * and idles the main looper after each stack change so the fragment transactions have run before
 * the assertions. A result travels from a page opened for a result to the page beneath it when the
 * top one is removed or backed out of. The back-press test swaps the JVM security manager so the
 * exit call can be observed without ending the test run.
 */
package com.zaldenix.rent.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldenix.rent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The page stack of BaseActivity/BaseFragment and a page's load states. */
@RunWith(RobolectricTestRunner.class)
public class PageStackTest {

    /**
     * Only sets activity_main as content, giving the stack a real layout to work in.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        }
    }

    /**
     * Minimal page with no presenter and a plain layout, whose fields record the last result
     * delivered to it.
     */
    public static class Page extends BaseFragment<com.zaldenix.rent.base.mvp.BaseFragmentPresenter> {
        /**
         * The last values passed to onFragmentResult.
         */
        int requestCode;
        int resultCode;
        Intent resultData;
        /**
         * Read by isRegisterLoadStatus; set it before the page is added to get the load overlay.
         */
        boolean loadStatus;

        @Override
        protected int getLayoutId() {
            return R.layout.view_emptycall;
        }

        @Override
        protected com.zaldenix.rent.base.mvp.BaseFragmentPresenter initPresenter() {
            return null;
        }

        @Override
        protected boolean isRegisterLoadStatus() {
            return loadStatus;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Intent resultData) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.resultData = resultData;
        }
    }

    private HostActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the activity is ready to host fragments.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private Page push() {
        Page page = new Page();
        activity.addFragment(page);
        // Commits the transaction posted by addFragment before the page is handed back.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void addShowsNewTopAndHidesPrevious() {
        Page first = push();
        Page second = push();
        assertSame(second, activity.getCurrentFragment());
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        assertTrue(second.isAdded());
    }

    @Test
    public void resultReachesTargetOnRemove() {
        Page first = push();
        Page second = new Page();
        // Opens second with request code 7; that code comes back to first together with the
        // result.
        activity.addFragmentForResult(second, 7);
        ShadowLooper.idleMainLooper();
        Intent data = new Intent().putExtra("k", "v");
        // The result must be set before removal; removeFragment delivers it to the page below and
        // shows that page again.
        second.setFragmentResult(Activity.RESULT_OK, data);
        second.removeFragment();
        ShadowLooper.idleMainLooper();
        assertEquals(7, first.requestCode);
        assertEquals(Activity.RESULT_OK, first.resultCode);
        // The very Intent instance set on second reaches first.
        assertSame(data, first.resultData);
        assertSame(first, activity.getCurrentFragment());
        assertFalse(first.isHidden());
        assertFalse(second.isAdded());
    }

    @Test
    public void removeAllEmptiesTheStack() {
        Page first = push();
        Page second = push();
        // Removes every page, leaving no current fragment.
        activity.removeFragmentAll();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getCurrentFragment());
        assertFalse(first.isAdded());
        assertFalse(second.isAdded());
    }

    @Test
    public void backPopsButKeepsLastPageAndAsksBeforeExit() {
        Page first = push();
        Page second = new Page();
        activity.addFragmentForResult(second, 3);
        ShadowLooper.idleMainLooper();
        // Back on a page opened for a result pops it; with no result set, first receives
        // RESULT_CANCELED.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(first, activity.getCurrentFragment());
        assertEquals(Activity.RESULT_CANCELED, first.resultCode);

        // With one page left, back keeps it and shows the exit toast instead.
        activity.onBackPressed();
        assertSame(first, activity.getCurrentFragment());
        assertEquals(activity.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A back press right after the toast exits the process; a temporary SecurityManager turns
        // System.exit into a SecurityException after recording the status, so the JVM running the
        // tests keeps going.
        SecurityManager old = System.getSecurityManager();
        // A one-element array so the anonymous class can write to it; -1 means exit was never
        // requested.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            // Allows every other permission check, including the one made when the old manager is
            // put back in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onBackPressed();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Puts the previous manager back even when the press throws something else.
            System.setSecurityManager(old);
        }
        assertEquals(0, status[0]);
        // Since the exit call aborted onBackPressed, finish must have been called before it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadStateGoesFromLoadingToErrorToSuccess() {
        Page page = new Page();
        // Set before adding, because isRegisterLoadStatus is read when the page's view is built.
        page.loadStatus = true;
        activity.addFragment(page);
        ShadowLooper.idleMainLooper();
        // Child 0 of the load layout is the page's own content; while loading it is gone and a
        // second child, the loading view, sits on top.
        View content = page.mLoadService.getLoadLayout().getChildAt(0);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(2, page.mLoadService.getLoadLayout().getChildCount());

        // An error puts its message into the desTv of the error view and shows it.
        page.onLoadError("网络不给力");
        TextView des = page.mLoadService.getLoadLayout().findViewById(R.id.desTv);
        assertEquals("网络不给力", des.getText().toString());
        assertTrue(des.isShown());

        // Success drops the overlay, leaving only the content child, and makes the content visible
        // again.
        page.onLoadSuccess();
        assertEquals(1, page.mLoadService.getLoadLayout().getChildCount());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
