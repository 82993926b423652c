/*
 * Drives the launcher screen end to end. It reads a project name and a policy title from the
 * server's store and waits until the first home tab shows both. It then clicks each bottom
 * navigation tab and checks the pager position, every tab icon's colour and that the matching page
 * is in the window. Back presses are checked last: from another tab, back returns to the first tab
 * silently, and on the first tab back only shows the exit toast. The helpers find a page's view by
 * fragment type and search view trees for an exact text.
 */
package com.zaldenix.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.home.HomeSqFragment;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.home.HomeTab7FindHouseFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The launcher activity shows the home screen with its four tabs and asks before it exits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppCase {
    @Test
    public void homeShowsServerDataTabsSwitchAndBackAsksBeforeExit() throws Exception {
        HomeFragment home = (HomeFragment) activity.getCurrentFragment();
        // The expected texts are read from the server's store, so the check follows the data
        // instead of fixed strings.
        String project = server.store().find("gzf", "id", "GZF001").get("name").getAsString();
        String notice = server.store().find("policy_infors", "id", "ZC001").get("policyTitle").getAsString();
        View homeTab = page(home, HomeTab1Fragment.class);
        // Both texts must be present on the first tab's page before the test goes on.
        settle(() -> shown(homeTab, project) && shown(homeTab, notice));
        assertTrue(onScreen(homeTab));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // The four arrays are parallel and indexed by pager position: the tab id, selected icon,
        // unselected icon and page type at index i all belong to pager item i, e.g. home_tab4 is
        // item 2 with HomeSqFragment.
        int[] tabs = {R.id.home_tab1, R.id.home_tab3, R.id.home_tab4, R.id.home_tab5};
        int[] selected = {R.drawable.svg_home_tab1_p, R.drawable.svg_home_tab3_p, R.drawable.svg_home_tab4_p,
                R.drawable.svg_home_tab5_p};
        int[] unselected = {R.drawable.svg_home_tab1_d, R.drawable.svg_home_tab3_d, R.drawable.svg_home_tab4_d,
                R.drawable.svg_home_tab5_d};
        Class<?>[] pages = {HomeTab1Fragment.class, HomeTab7FindHouseFragment.class, HomeSqFragment.class,
                HomeTab5Fragment.class};
        // Walks from the last tab down to the first, so each click moves the selection away from
        // the previous one and the loop ends back on the first tab.
        for (int i = tabs.length - 1; i >= 0; i--) {
            navigation.findViewById(tabs[i]).performClick();
            // Runs the work the click posted to the main thread before the pager and icons are
            // checked.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) {
                ImageView icon = navigation.findViewById(tabs[j]).findViewById(R.id.navigation_bar_item_icon_view);
                // Icons are compared by the fill colour of their GradientDrawable, since the
                // drawables themselves are separate instances; only the clicked tab may carry its
                // selected colour, and an icon of any other drawable type fails here with
                // ClassCastException.
                assertEquals(colour(activity.getDrawable(j == i ? selected[j] : unselected[j])), colour(icon.getDrawable()));
            }
            if (pages[i] == HomeSqFragment.class) {
                // the life tab opens its community page over the home screen; back closes it
                assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
                assertSame(home, activity.getCurrentFragment());
            }
            // With any page on top closed, the home screen's page for this tab must be the one in
            // the window.
            assertTrue(onScreen(page(home, pages[i])));
        }

        // From the last tab a single back press returns to the first tab and shows no toast.
        navigation.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertNull(ShadowToast.getTextOfLatestToast());

        // On the first tab back only shows the exit toast; the home screen stays current and the
        // activity is not finishing.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertSame(home, activity.getCurrentFragment());
        assertFalse(activity.isFinishing());
    }

    private static int colour(Drawable icon) {
        return ((GradientDrawable) icon).getColor().getDefaultColor();
    }

    /**
     * Returns the view of the first child fragment of the home screen that is an instance of type,
     * and fails the test with the class name when there is none; the view is null if that fragment
     * has no view yet, which shown and onScreen both treat as not shown.
     */
    private static View page(HomeFragment home, Class<?> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** On the page, possibly below its scroll. */
    private static boolean shown(View page, String text) {
        View view = find(page, text);
        return view != null && view.isShown();
    }

    /**
     * Depth-first search in child order; returns the first TextView whose whole text equals text,
     * or null, so a partial match does not count.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown and inside the window, not on a pager page to the side. */
    private static boolean onScreen(View view) {
        // isShown only checks visibility up the parent chain; getGlobalVisibleRect adds the check
        // that some part of the view lies inside the window.
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
