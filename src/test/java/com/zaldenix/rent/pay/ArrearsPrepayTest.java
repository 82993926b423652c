/*
 * Pays arrears and prepays rent as U0002 through the page views, then inspects the last row of the
 * server's rent_orders table. The shared pay helper confirms the amount, waits for the payment
 * dialog the fragment adds under its own class name, picks channel_rl1 and pays, then waits for
 * the failure page because the bank answers unpaid. lastOrder checks the id number and ddzt shared
 * by both orders, and each test then checks the order kind (3 for arrears, 4 for prepay) and the
 * amount.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.PayFailFragment;
import com.zaldenix.rent.biz.pay.ZjqjFragment;
import com.zaldenix.rent.biz.pay.ZjyjFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

/** Paying arrears and prepaying rent (reached by their add). */
@RunWith(RobolectricTestRunner.class)
public class ArrearsPrepayTest extends PayTestBase {

    @Override
    protected String userId() {
        return "U0002";
    }

    @Test
    public void arrearsArePaidAsAnArrearsOrder() throws Exception {
        ZjqjFragment.add(activity);
        View page = shown();
        EditText amount = page.findViewById(R.id.amount_edit);
        // every month of the contract (March 2024 to February 2027) begun by now is owed at 980,
        // but December 2026, which is paid
        YearMonth now = YearMonth.now(ZoneId.of("Asia/Shanghai"));
        // MONTHS.between counts whole months from the start to now, with now capped at the end
        // month; twelve months after the start gives 12, and at the cap it gives 35.
        long months = ChronoUnit.MONTHS.between(YearMonth.of(2024, 3), now.isAfter(YearMonth.of(2027, 2)) ? YearMonth.of(2027, 2) : now);
        // Locale.US keeps the decimal point as a dot, as in the field's text; 12 months give 980.0
        // × 12 = "11760.00".
        String owed = String.format(Locale.US, "%.2f", 980.0 * months);
        // The amount field fills with the owed sum only after the server replies, so it is polled.
        settle(() -> owed.equals(amount.getText().toString()));
        // The text dump of the page is the failure message; the page must show the owed sum with a
        // leading minus.
        assertTrue(texts(page), texts(page).contains("-" + owed) && texts(page).contains("李四"));
        // A part payment, smaller than the amount owed, is typed before paying.
        amount.setText("3600");
        pay(page);
        JsonObject order = lastOrder();
        assertEquals(3, order.get("zjlx").getAsInt());
        // The order's amount is kept with two decimals: "3600" typed becomes "3600.00".
        assertEquals("3600.00", order.get("ddje").getAsString());
    }

    @Test
    public void prepayIsPaidAsAPrepayOrder() throws Exception {
        ZjyjFragment.add(activity);
        View page = shown();
        // Waits until some view on the page reads 0.00 before the page is used.
        settle(() -> texts(page).contains("0.00"));
        // The 5000 shortcut puts 5000.00 into the amount field.
        tap(page.findViewById(R.id.amount5000_tv));
        assertEquals("5000.00", ((EditText) page.findViewById(R.id.amount_edit)).getText().toString());
        pay(page);
        JsonObject order = lastOrder();
        assertEquals(4, order.get("zjlx").getAsInt());
        assertEquals("5000.00", order.get("ddje").getAsString());
    }

    /** Only a decimal point typed as the prepay amount: confirm asks for an amount and opens no payment. */
    @Test
    public void prepayOfALoneDecimalPointAsksForAnAmount() throws Exception {
        ZjyjFragment.add(activity);
        View page = shown();
        settle(() -> texts(page).contains("0.00"));
        ((EditText) page.findViewById(R.id.amount_edit)).setText(".");
        // Confirm with only "." as the amount must be refused with the prompt toast.
        tap(page.findViewById(R.id.confirm_btn));
        assertEquals("请输入预缴金额!", ShadowToast.getTextOfLatestToast());
        BaseFragment fragment = (BaseFragment) activity.getCurrentFragment();
        // No dialog was added under the fragment's class-name tag, so no payment was started.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(fragment.getClass().getName()));
    }

    private View shown() {
        // Runs pending transactions so the fragment just added is current and has a view.
        ShadowLooper.idleMainLooper();
        return activity.getCurrentFragment().getView();
    }

    /** Confirm, bank channel, pay: the order is made and the bank answers unpaid. */
    private void pay(View page) throws InterruptedException {
        // The fragment is captured before confirming, because the payment dialog is its child and
        // is found under its class name as the tag.
        BaseFragment fragment = (BaseFragment) activity.getCurrentFragment();
        tap(page.findViewById(R.id.confirm_btn));
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(fragment.getClass().getName());
        // The dialog's view exists only after its own transaction runs, so it is polled.
        settle(() -> dialog.getView() != null);
        tap(dialog.getView().findViewById(R.id.channel_rl1));
        tap(dialog.getView().findViewById(R.id.pay_btn));
        // Ends on the failure page because the bank answers unpaid; the order row already exists
        // by then.
        settle(() -> activity.getCurrentFragment() instanceof PayFailFragment);
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = server.store().table("rent_orders");
        JsonObject order = orders.get(orders.size() - 1);
        // Both kinds of order must carry this id number and ddzt "0".
        assertEquals("110101198502022345", order.get("zjhm").getAsString());
        assertEquals("0", order.get("ddzt").getAsString());
        return order;
    }
}
