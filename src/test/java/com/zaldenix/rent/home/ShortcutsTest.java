/*
 * Walks the shortcuts on the home tab's first page and checks where each one lands. While logged
 * out, the guide_ll shortcut must show the login screen, so the test logs in through the form
 * first. It then replays each entry of an ordered id-to-target map: a Class target must be the
 * exact type of the top fragment, and a String target must be the tail of a WebViewFragment's
 * KEY_URL. After every tap, back must return to HomeFragment. A second group must switch the home
 * ViewPager to a given index, and the last shortcut must raise a dialog with a fixed notice.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.RzdjFragment;
import com.zaldenix.rent.biz.function.WybxFragment;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;
import com.zaldenix.rent.biz.home.HomeTab2ListFragment;
import com.zaldenix.rent.biz.home.HomeTab3Fragment;
import com.zaldenix.rent.biz.home.SearchFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.my.QueryContractFragment;
import com.zaldenix.rent.biz.my.VRListFragment;
import com.zaldenix.rent.biz.sign.SignAndProcessFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Each home tab shortcut opens its screen, page or tab; the guarded ones ask to log in first. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest extends AppCase {

    @Test
    public void everyShortcutOpensItsTarget() throws Exception {
        // Tapping a guarded shortcut while logged out leads to LoginFragment instead of its
        // target.
        tap(R.id.guide_ll);
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((AppCompatCheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        // The login goes through the server, so settle waits until HomeFragment is back on top
        // before any shortcut is replayed.
        page().findViewById(R.id.login_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);

        // LinkedHashMap keeps insertion order, so the shortcuts are tapped in this fixed sequence
        // on every run; each value is either a fragment Class or a URL suffix, and two ids share
        // HomeTab2ListFragment as their target.
        Map<Integer, Object> targets = new LinkedHashMap<>();
        targets.put(R.id.guide_ll, RzdjFragment.class);
        targets.put(R.id.sywy_img, HomeTab3Fragment.class);
        targets.put(R.id.gzf_img, HomeTab2ListFragment.class);
        targets.put(R.id.policy_more_img, HomeTab2ListFragment.class);
        targets.put(R.id.search_ll, SearchFragment.class);
        targets.put(R.id.policy_ll, WybxFragment.class);
        targets.put(R.id.wdht_ll, QueryContractFragment.class);
        targets.put(R.id.vrkf_ll, VRListFragment.class);
        targets.put(R.id.tzwj_ll, ContractListFragment.class);
        targets.put(R.id.htqy_l2, SignAndProcessFragment.class);
        targets.put(R.id.zcfy_img, "/zjzlAppTest/gy/index.html");
        targets.put(R.id.scfy_img, "/zjzlMarketHouse/index.html");
        targets.put(R.id.gycq_img, "/commonZone/index");
        targets.put(R.id.htqy_ll, "/zjzlAppTest/ht/#/");
        targets.put(R.id.rzbl_ll, "/zjzlAppTest/rz/");
        targets.put(R.id.htcx_ll, "/commonH5/htRecord/#/");
        targets.put(R.id.zjjn_ll, "/zjzlAppTest/zjjn/");
        targets.put(R.id.office_ll, "/h5/appointHouse/#/");
        for (Map.Entry<Integer, Object> target : targets.entrySet()) {
            // The resource entry name, for example guide_ll, is the assertion message, so a
            // failure names the shortcut that broke.
            String name = activity.getResources().getResourceEntryName(target.getKey());
            tap(target.getKey());
            Fragment top = activity.getCurrentFragment();
            // A Class target is compared with getClass through assertEquals, so a subclass would
            // not match; a String target accepts any WebViewFragment whose KEY_URL ends with it,
            // whatever the host.
            if (target.getValue() instanceof Class) {
                assertEquals(name, target.getValue(), top.getClass());
            } else {
                assertTrue(name, top instanceof WebViewFragment
                        && top.getArguments().getString("KEY_URL").endsWith((String) target.getValue()));
            }
            // Returning home after each tap is required because tap only looks for
            // HomeTab1Fragment among the children of the current fragment.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(name, activity.getCurrentFragment() instanceof HomeFragment);
        }

        ViewPager tabs = activity.findViewById(R.id.view_pager);
        // Each pair is a shortcut id and the ViewPager index it must select; for example, more_ll
        // must select index 3.
        int[][] pages = {{R.id.wyzf_ll, 1}, {R.id.market_more_img, 1}, {R.id.more_ll, 3}, {R.id.more_l3, 3}};
        for (int[] page : pages) {
            tap(page[0]);
            assertEquals(page[1], tabs.getCurrentItem());
            // Setting index 0 again puts the first page back, so the next shortcut is tapped from
            // the same starting state.
            tabs.setCurrentItem(0);
            ShadowLooper.idleMainLooper();
        }

        // This shortcut opens no screen; the latest dialog is read and its single-button content
        // text is compared.
        tap(R.id.sfzd_ll);
        assertEquals("系统功能开发中,敬请期待",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_single_button_content)).getText().toString());
    }

    /**
     * Finds the HomeTab1Fragment among the child fragments of the current fragment, clicks the
     * view with the given id inside it and idles the looper. If no such child exists, it throws an
     * AssertionError.
     */
    private void tap(int id) {
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTab1Fragment) {
                View view = f.getView().findViewById(id);
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no home tab");
    }
}
