/*
 * Opens the rent balance from the mine tab's header, checks the default user's arrears, and checks
 * that the switch masks the amount.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.ZjjnListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rent balance from the mine tab's header. */
@RunWith(RobolectricTestRunner.class)
public class RentBalanceTest extends PayTestBase {

    @Test
    public void balanceShowsTheArrearsOfTheUnpaidMonths() throws Exception {
        tap(mineTab().findViewById(R.id.zjjn_ll));
        assertTrue(activity.getCurrentFragment() instanceof ZjjnListFragment);
        TextView amount = activity.getCurrentFragment().getView().findViewById(R.id.payment_tv);
        // the contract's 36 months (2024-01 to 2026-12), September and October 2026 paid: 34 at 1250
        settle(() -> amount.getText().length() > 0);
        assertEquals("-42500.0", amount.getText().toString());
        // Tapping the switch replaces the amount with four stars.
        tap(activity.getCurrentFragment().getView().findViewById(R.id.switch_img));
        assertEquals("****", amount.getText().toString());
    }
}
