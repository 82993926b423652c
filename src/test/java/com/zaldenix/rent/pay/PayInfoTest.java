/*
 * Opens this month's rent page for user U0002, checks the contract header and the next month to
 * pay, then pays with the first channel while the bank answers unpaid. The store's newest rent
 * order must then hold the tenant's ID number, the pending state, the monthly amount and the start
 * date. It must also be the same order that the first pay request named.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.PayFailFragment;
import com.zaldenix.rent.biz.pay.PayInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Paying this month's rent (PayInfoFragment, reached by its add). */
@RunWith(RobolectricTestRunner.class)
public class PayInfoTest extends PayTestBase {

    @Override
    protected String userId() {
        return "U0002";
    }

    @Test
    public void thisMonthsRentShowsTheContractAndCreatesTheOrder() throws Exception {
        PayInfoFragment.add(activity);
        ShadowLooper.idleMainLooper();
        PayInfoFragment page = (PayInfoFragment) activity.getCurrentFragment();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Row 0 is the contract header and row 1 the month to pay; texts ends each shown text with
        // '|', so startsWith checks that the name is the header's first text.
        settle(() -> list.getChildCount() == 2);
        String header = texts(list.getChildAt(0));
        assertTrue(header, header.startsWith("李四|") && header.contains("小区名称: 江南新村")
                && header.contains("房号: 1201") && header.contains("月租金: ¥980.0"));
        // the month after the last paid one
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("2027-01-01 - 2027-01-31"));

        tap(page.getView().findViewById(R.id.pay_btn));
        // On this page the pay dialog is tagged SelectPayDialog, unlike the class-name tags used
        // on the deposit and order pages.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("SelectPayDialog");
        settle(() -> dialog.getView() != null);
        tap(dialog.getView().findViewById(R.id.channel_rl1));
        tap(dialog.getView().findViewById(R.id.pay_btn));

        // the order is made on the server, the bank answers unpaid
        settle(() -> activity.getCurrentFragment() instanceof PayFailFragment);
        // The last row is the order the pay step just created; 980.00 is the 980.0 monthly rent
        // written with two decimals, and 2027-01-01 is the start of the month listed.
        JsonObject order = server.store().table("rent_orders").get(server.store().table("rent_orders").size() - 1);
        assertEquals("110101198502022345", order.get("zjhm").getAsString());
        assertEquals("0", order.get("ddzt").getAsString());
        assertEquals("980.00", order.get("ddje").getAsString());
        assertEquals(1, order.get("zjlx").getAsInt());
        assertEquals("2027-01-01", order.get("zjqsrq").getAsString());
        assertEquals(order.get("ddbh").getAsString(),
                server.store().table("pay_requests").get(0).get("ddbh").getAsString());
    }
}
