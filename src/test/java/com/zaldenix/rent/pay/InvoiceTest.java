/*
 * Walks the invoice menu and its flows for the default user: the menu tile, an entry that only
 * shows a wait message, selecting all paid rent orders, filling in the invoice form, and the
 * history row that opens a PDF. Each step checks both the screen and the server store. The created
 * invoice is tied to the orders it covers through its fpwybs value, and to a stored file through
 * its url.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.fp.CreateFpFragment;
import com.zaldenix.rent.biz.fp.FpHistoryFragment;
import com.zaldenix.rent.biz.fp.FpListFragment;
import com.zaldenix.rent.biz.fp.FpglFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The invoice menu (from the mine tab), an invoice for paid rent orders and the invoice
 * history with its PDF (FpListFragment and FpHistoryFragment reached by their add).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends PayTestBase {

    @Test
    public void paidRentOrdersAreInvoicedAndTheInvoiceIsListed() throws Exception {
        openTile(R.string.fun_tenant_fpgl);
        assertTrue(activity.getCurrentFragment() instanceof FpglFragment);
        // This entry only shows a message dialog; it is dismissed so later dialog lookups don't
        // pick it up.
        tap(activity.findViewById(R.id.zj_sv));
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.text_wait_develop), message.getText().toString());
        latestDialog().dismiss();

        // The list opens with its add method; the two rows waited for are the tenant's paid
        // orders.
        FpListFragment.add(activity, 0);
        ShadowLooper.idleMainLooper();
        View list = activity.getCurrentFragment().getView();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        settle(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).contains("ZJ202610010001"));
        tap(find(list, "全选"));
        // Select-all totals both orders, and one text view shows the sum and the order count on
        // two lines.
        assertTrue(texts(list), texts(list).contains("¥ 2500.00\n2个订单"));
        tap(list.findViewById(R.id.next_btn));
        ShadowLooper.idleMainLooper();

        View create = activity.getCurrentFragment().getView();
        assertTrue(activity.getCurrentFragment() instanceof CreateFpFragment);
        ((EditText) create.findViewById(R.id.gsmc_tv)).setText("张三");
        ((EditText) create.findViewById(R.id.email_edit)).setText("zhangsan@mail.example");
        tap(create.findViewById(R.id.commit_btn));
        // Commit sends the form; once the success page shows, the invoice row exists, and its
        // fpwybs must match the one stored on the first paid order.
        settle(() -> activity.getCurrentFragment() instanceof SignCompleteFragment);
        JsonObject invoice = server.store().table("invoices").get(0);
        assertEquals("2500.00", invoice.get("fpje").getAsString());
        assertEquals("张三", invoice.get("ghfmc").getAsString());
        assertEquals(invoice.get("fpwybs").getAsString(),
                server.store().find("rent_orders", "ddbh", "ZJ202609010001").get("fpwybs").getAsString());

        FpHistoryFragment.add(activity);
        ShadowLooper.idleMainLooper();
        RecyclerView history = activity.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        settle(() -> history.getChildCount() == 1);
        String row = texts(history.getChildAt(0));
        assertTrue(row, row.contains("张三") && row.contains("zhangsan@mail.example") && row.contains("2500.00"));
        tap(history.getChildAt(0));
        assertTrue(activity.getCurrentFragment() instanceof PDFFragment);
        // The url is stored as files/ plus a name; stripping that prefix gives the key under which
        // the PDF must be in the store.
        assertNotNull(server.store().file(invoice.get("url").getAsString().substring("files/".length())));
    }
}
