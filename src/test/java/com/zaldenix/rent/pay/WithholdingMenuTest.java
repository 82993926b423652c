/*
 * Opens the withholding menu tile and goes through three entries in order. For each, it taps the
 * titled row, waits for the matching fragment class, presses back and waits for the same menu
 * object. The screens and titles arrays are paired by index, so both must keep the same length and
 * order.
 */
package com.zaldenix.rent.pay;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.pay.HkblFragment;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.sign.PydkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repayment-supplement menu opens each of its screens. */
@RunWith(RobolectricTestRunner.class)
public class WithholdingMenuTest extends PayTestBase {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        openTile(R.string.fun_tenant_hkbl);
        HkblFragment menu = (HkblFragment) activity.getCurrentFragment();
        Class<?>[] screens = {RentBuckleFragment.class, PydkFragment.class, ContractListFragment.class};
        int[] titles = {R.string.fun_tenant_hkbl, R.string.fun_tenant_trdk, R.string.fun_tenant_dkwj};
        for (int i = 0; i < titles.length; i++) {
            String title = activity.getString(titles[i]);
            RecyclerView list = menu.getView().findViewById(R.id.recyclerView);
            // the page title has the first entry's text too
            settle(() -> find(list, title) != null);
            tap(find(list, title));
            Class<?> screen = screens[i];
            // The class is copied into a local so the lambda captures a value that is effectively
            // final.
            settle(() -> screen.isInstance(activity.getCurrentFragment()));
            // Going back to the same menu object, not a new one, lets the next pass reuse the menu
            // reference.
            activity.onBackPressed();
            settle(() -> activity.getCurrentFragment() == menu);
        }
    }
}
