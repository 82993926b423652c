/*
 * Logs in from the mine tab on a 360 by 740 dp screen and checks the tab's header, its banner and
 * its function grid. The banner must have one page per index_images row. The grid check reads the
 * adapter's private click listener by reflection and calls it for each tenant item, skipping
 * titles and two entries that have no screen. Each call must open a screen other than login.
 * Entries that leave the current fragment unchanged are collected, and the list must end empty.
 * Last, the call button must show a dialog with the contact number.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.home.adapter.HomeFunctionAdapter;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The mine tab after a login: header, banner, and every grid entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MineTabTest extends AppCase {
    @Test
    public void headerBannerAndEveryGridEntry() throws Exception {
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_reg_log).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((AppCompatCheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_reg_log)).getText().toString());
        // The seeded test user is expected to be shown as not real-name verified.
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.realname_tv)).getText().toString());
        android.view.View mine = mineTab();
        settle(() -> Ui.bannerPages(mine.findViewById(R.id.view_pager)) == server.store().table("index_images").size());

        RecyclerView grid = mine.findViewById(R.id.recycler_view);
        // The list from ListConstant is taken as the one the grid shows, so index i and the item
        // passed to the listener name the same entry.
        List<ItemFunction> items = ListConstant.getListTenant();
        // The listener is a private field, so it is read by reflection; calling it directly
        // reaches entries in cells that are not laid out on this screen.
        java.lang.reflect.Field field = HomeFunctionAdapter.class.getDeclaredField("onItemClickListener");
        field.setAccessible(true);
        HomeFunctionAdapter.OnItemClickListener listener = (HomeFunctionAdapter.OnItemClickListener) field.get(grid.getAdapter());
        List<String> silent = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // the code has no screen for 智慧社区 and 隐私政策
            if (items.get(i).getItemType() == HomeTab5Fragment.FUN_TYPE_TITLE
                    || items.get(i).getFunTitleId() == R.string.fun_tenant_zhsq || items.get(i).getFunTitleId() == R.string.fun_tenant_yszc) {
                continue;
            }
            Fragment home = activity.getCurrentFragment();
            // what a tap on the cell hands the tab (cells below the fold are not laid out here)
            listener.onItemClick(grid, i, 1L, null, items);
            ShadowLooper.idleMainLooper();
            // If the current fragment is still the same object, the entry opened nothing; its
            // title is recorded so the final check names every silent entry.
            if (activity.getCurrentFragment() == home) {
                silent.add(activity.getString(items.get(i).getFunTitleId()));
                continue;
            }
            // An entry that sends a logged-in user to the login page counts as a failure.
            assertNotSame(LoginFragment.class, activity.getCurrentFragment().getClass());
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            // Home must be restored before the next entry, or the same-fragment check would
            // compare against the wrong screen.
            settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        }
        // Comparing the list's text with "[]" makes a failure message list the silent titles.
        assertEquals("[]", silent.toString());

        mine.findViewById(R.id.iv_call).performClick();
        ShadowLooper.idleMainLooper();
        // The call button must show a dialog containing the contact number text.
        assertTrue(Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系电话:020-55501234"));
    }

    private android.view.View mineTab() {
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTab5Fragment) {
                return f.getView();
            }
        }
        // Without a mine tab among the home page's children, the test fails here rather than on a
        // null view later.
        throw new AssertionError("no mine tab");
    }
}
