/*
 * Exercises the default user's rent bills: the pager's pages by state, paying the pending order
 * through OrderPayFragment, cancelling it, and leaving while a paid answer is being polled. Pages
 * are read through list(), which takes the pager adapter's fragment at an index, and
 * openPendingOrder opens the pending tab and returns its page after checking its one row. Payment
 * goes through choosePay, with BankAnswers.paid turned on only inside try blocks and turned off in
 * finally. order() reads rows from the store, where setting ddzt plays the bank's notice to the
 * server.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.symetor.ccbnetpay.platform.BankAnswers;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.AllPayOrderFragment;
import com.zaldenix.rent.biz.pay.OrderPayFragment;
import com.zaldenix.rent.biz.pay.PayCompleteFragment;
import com.zaldenix.rent.biz.pay.PayFailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** The rent bills by state, paying and cancelling the pending order. */
@RunWith(RobolectricTestRunner.class)
public class RentBillTest extends PayTestBase {

    @Test
    public void billsShowTheTenantsOrdersByState() throws Exception {
        openTile(R.string.fun_tenant_bill);
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof AllPayOrderFragment);
        ViewPager pager = activity.getCurrentFragment().getView().findViewById(R.id.view_pager);

        RecyclerView all = list(pager, 0);
        // Both the adapter count and the laid-out child count must be 4, so rowTexts sees every
        // row.
        settle(() -> count(all) == 4 && all.getChildCount() == 4);
        List<String> rows = rowTexts(all);
        // newest first, another tenant's order left out
        assertTrue(rows.get(0), rows.get(0).contains("ZJ202612010001") && rows.get(0).contains("待支付"));
        assertTrue(rows.get(1), rows.get(1).contains("ZJ202611010001") && rows.get(1).contains("已取消")
                && rows.get(1).contains("欠租") && rows.get(1).contains("其他"));
        assertTrue(rows.get(2), rows.get(2).contains("已支付") && rows.get(2).contains("微信支付"));
        assertTrue(rows.get(3), rows.get(3).contains("2026-09-01 到 2026-09-30") && rows.get(3).contains("龙支付"));

        // Tabs are tapped by their label; the matching pages, 2 and 3, are then read through the
        // adapter.
        tap(find(activity.getWindow().getDecorView(), "已完成"));
        RecyclerView paid = list(pager, 2);
        settle(() -> count(paid) == 2);
        assertTrue(rowTexts(paid).get(0).contains("ZJ202610010001"));

        tap(find(activity.getWindow().getDecorView(), "已取消"));
        RecyclerView cancelled = list(pager, 3);
        settle(() -> count(cancelled) == 1);
        assertTrue(rowTexts(cancelled).get(0).contains("ZJ202611010001"));
    }

    @Test
    public void payingThePendingOrderRunsTheBankPayAndShowsTheResult() throws Exception {
        OrderPayFragment page = openPendingOrder();
        View root = page.getView();
        assertTrue(texts(root), texts(root).contains("总金额: ¥ 1250.00"));

        // the bank answers unpaid: the fail page, the order stays pending
        choosePay(page, R.id.channel_rl1);
        // With the default unpaid answer the fail page opens, and the order keeps ddzt 0.
        settle(() -> activity.getCurrentFragment() instanceof PayFailFragment);
        assertEquals("0", order("ZJ202612010001").get("ddzt").getAsString());
        tap(activity.getCurrentFragment().getView().findViewById(R.id.ok_btn));
        settle(() -> activity.getCurrentFragment() instanceof AllPayOrderFragment);

        // the bank answers paid and tells the server; the app queries the status until it is paid
        BankAnswers.paid(true);
        try {
            choosePay(page, R.id.channel_rl1);
            // The second pay request shows the paid attempt reached the server; ddzt is then set
            // to 1 in the store, and the status polling opens PayCompleteFragment once it sees it.
            settle(() -> server.store().table("pay_requests").size() == 2);
            order("ZJ202612010001").addProperty("ddzt", "1");
            settle(() -> activity.getCurrentFragment() instanceof PayCompleteFragment);
        } finally {
            BankAnswers.paid(false);
        }
        assertEquals("1", order("ZJ202612010001").get("ddzt").getAsString());
        String shown = texts(activity.getCurrentFragment().getView());
        assertTrue(shown, shown.contains("支付金额： 1250.00") && shown.contains("订单编号： ZJ202612010001"));
    }

    @Test
    public void cancellingThePendingOrderCancelsItOnly() throws Exception {
        OrderPayFragment page = openPendingOrder();
        // Cancel sets the order to ddzt -1 and shows a message; the sleep and drain then check
        // that no result page opens afterwards.
        tap(page.getView().findViewById(R.id.cancel_btn));
        settle(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(android.R.id.message) != null);
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("订单取消成功!", message.getText().toString());
        assertEquals("-1", order("ZJ202612010001").get("ddzt").getAsString());
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getCurrentFragment() instanceof PayCompleteFragment);
    }

    @Test
    public void leavingTheBillsStopsTheStatusQueries() throws Exception {
        OrderPayFragment page = openPendingOrder();
        // Fragment 0 of the activity is the home screen; after leaving, the current fragment must
        // be this same instance.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // the page queried the order's status once; the bank answers later on the main thread, so it
        // answers paid until the app has its answer and queries the status again
        String status = "zjzl/zjjn/z004Andz006";
        // Counting status answers before paying lets the wait detect at least one new query caused
        // by this payment.
        int queried = Collections.frequency(server.answered(), status);
        BankAnswers.paid(true);
        try {
            choosePay(page, R.id.channel_rl1);
            settle(() -> Collections.frequency(server.answered(), status) > queried);
        } finally {
            BankAnswers.paid(false);
        }
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(home, activity.getCurrentFragment());
        // the bank's notice comes after the user left: no result page opens over home
        order("ZJ202612010001").addProperty("ddzt", "1");
        idleFor(7000);
        assertSame(home, activity.getCurrentFragment());
    }

    private OrderPayFragment openPendingOrder() throws InterruptedException {
        openTile(R.string.fun_tenant_bill);
        tap(find(activity.getWindow().getDecorView(), "待支付"));
        ViewPager pager = activity.getCurrentFragment().getView().findViewById(R.id.view_pager);
        // Item 1 of the pager's adapter is taken as the pending page, and its single row is
        // checked for the period and the expiry time.
        OrderPayFragment page = (OrderPayFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
        settle(() -> rows.getChildCount() == 1);
        String row = texts(rows.getChildAt(0));
        assertTrue(row, row.contains("2026-12-01 - 2026-12-31") && row.contains("失效时间: 2026-12-01 15:00:00"));
        return page;
    }

    /** Pay button, then the channel in the pay dialog and its pay button. */
    private void choosePay(OrderPayFragment page, int channel) throws InterruptedException {
        tap(page.getView().findViewById(R.id.pay_btn));
        // Here the dialog's tag is the page class's simple name.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(OrderPayFragment.class.getSimpleName());
        settle(() -> dialog.getView() != null);
        tap(dialog.getView().findViewById(channel));
        tap(dialog.getView().findViewById(R.id.pay_btn));
    }

    private JsonObject order(String ddbh) {
        return server.store().find("rent_orders", "ddbh", ddbh);
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait on a count never matches before the list
        // is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // Draining first lets a just-tapped tab create its page before the adapter item's view is
        // read.
        ShadowLooper.idleMainLooper();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.recyclerView);
    }
}
