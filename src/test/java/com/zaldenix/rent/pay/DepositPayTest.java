/*
 * Covers the deposit page for user U0003: its shown details and amount, an unpaid and then a paid
 * bank answer, a failed re-query after a duplicate order, stopping the status queries after
 * leaving, the success page, and the receipt's amount split into digits. Each payment goes through
 * choosePay, which opens the pay dialog from the next button, picks the first channel and pays.
 * BankAnswers.paid is switched on only inside try blocks and switched back in finally, so later
 * tests start from the unpaid answer.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symetor.ccbnetpay.platform.BankAnswers;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.BzjPayFragment;
import com.zaldenix.rent.biz.pay.PayFailFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Reply;

/** Paying the deposit from the mine tab's tile. */
@RunWith(RobolectricTestRunner.class)
public class DepositPayTest extends PayTestBase {

    @Override
    protected String userId() {
        // Overrides the default user, so the session and every stored lookup belong to U0003.
        return "U0003";
    }

    @Test
    public void depositOrderIsMadeAndPaidThroughTheBank() throws Exception {
        openTile(R.string.fun_tenant_bzjjn);
        BzjPayFragment page = (BzjPayFragment) activity.getCurrentFragment();
        View root = page.getView();
        // The amount appears only after the deposit query returns, so the details are read after
        // waiting for it.
        settle(() -> texts(root).contains("¥ 3000.00"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("赵六") && shown.contains("110101199505054567")
                && shown.contains("2026-12-01") && shown.contains("天河区天河路200号2栋801"));

        // the order is made, the bank answers unpaid
        choosePay(page);
        settle(() -> activity.getCurrentFragment() instanceof PayFailFragment);
        // The last row of the table is the order the pay step just created; ddzt 0 is the pending
        // state the unpaid answer leaves it in.
        List<JsonObject> orders = server.store().table("deposit_orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("穗公租合字〔2026〕第0103号", order.get("htbh").getAsString());
        assertEquals("0", order.get("ddzt").getAsString());
        assertEquals("3000.00", order.get("ddje").getAsString());
        // The ok button closes the fail page; the second payment reuses the same page object.
        tap(activity.getCurrentFragment().getView().findViewById(R.id.ok_btn));

        // the same order is paid; the bank tells the server, the app finds it paid and goes on to
        // register the receipt signer (the e-sign chain, another area's endpoints)
        List<String> signers = new ArrayList<>();
        server.routes().on("zjzl/sign/personalUserReg", (request, store) -> {
            signers.add(request.get("identity"));
            return Reply.fail("0000000002", "not in this test");
        });
        // Inside the try the bank answers paid; finally restores the unpaid answer even when a
        // wait fails.
        BankAnswers.paid(true);
        try {
            choosePay(page);
            // Two pay requests mean the second attempt reached the server; only then is ddzt set
            // to 1, as the bank's notice would, so the app's next status query finds the order
            // paid and goes on to register the signer.
            settle(() -> server.store().table("pay_requests").size() == 2);
            order.addProperty("ddzt", "1");
            settle(() -> !signers.isEmpty());
        } finally {
            BankAnswers.paid(false);
        }
        assertEquals("110101199505054567", signers.get(0));
        assertEquals(4, orders.size());
    }

    @Test
    public void aFailedRequeryOfTheDepositKeepsThePage() throws Exception {
        openTile(R.string.fun_tenant_bzjjn);
        BzjPayFragment page = (BzjPayFragment) activity.getCurrentFragment();
        settle(() -> texts(page.getView()).contains("¥ 3000.00"));
        // an order made elsewhere meanwhile: creating one answers 0000000005 and the deposit is
        // queried again, which fails
        JsonObject other = new JsonObject();
        other.addProperty("ddbh", "BZJ202612170001");
        other.addProperty("htbh", "穗公租合字〔2026〕第0103号");
        other.addProperty("zjhm", "110101199505054567");
        other.addProperty("ddzt", "0");
        other.addProperty("ddje", "3000.00");
        server.store().table("deposit_orders").add(other);
        List<String> queries = new ArrayList<>();
        // The re-query is answered with HTTP 500, and each call's htbh is recorded so the test
        // knows the re-query happened.
        server.routes().on("zjzl/bzj/GIHSSQueryDeposit", (request, store) -> {
            queries.add(request.get("htbh"));
            return Reply.status(500);
        });
        tap(page.getView().findViewById(R.id.next_btn));
        settle(() -> !queries.isEmpty());
        // A short sleep and a looper drain let the error handling run; the page must still show
        // the amount afterwards.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(page.getView()), texts(page.getView()).contains("¥ 3000.00"));
    }

    @Test
    public void leavingThePageStopsTheStatusQueries() throws Exception {
        openTile(R.string.fun_tenant_bzjjn);
        BzjPayFragment page = (BzjPayFragment) activity.getCurrentFragment();
        settle(() -> texts(page.getView()).contains("¥ 3000.00"));
        // the bank answers paid, the order is still pending, so the page queries it again later
        String status = "zjzl/bzj/GIHSSQueryDepositOrder";
        BankAnswers.paid(true);
        try {
            choosePay(page);
            settle(() -> server.answered().contains(status));
        } finally {
            BankAnswers.paid(false);
        }
        // the app reads the pending answer before the user leaves
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The count is taken right after leaving; idling four seconds gives any scheduled re-query
        // time to fire, and an equal count shows none did.
        int queried = Collections.frequency(server.answered(), status);
        idleFor(4000);
        assertEquals(queried, Collections.frequency(server.answered(), status));
    }

    @Test
    public void theDepositPaidPageShowsItsResult() {
        // Opens the completion page directly with type 16 and checks only its shown text.
        SignCompleteFragment.add(activity, 16);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(page()), texts(page()).contains("保证金缴纳成功"));
    }

    /** The receipt made for a deposit of 2500.45 on the tenant's lease reads 2500 yuan 4 jiao 5 fen. */
    @Test
    public void theDepositReceiptKeepsTheCents() {
        // The tenant's lease is read from the store and turned into the app's bean with Gson, so
        // genBzjJson works on the lease's own fields.
        JsonObject lease = server.store().find("contracts", "zjhm", user.get("cardNum").getAsString());
        PersonalContractBean.DataBean contract = new Gson().fromJson(lease, PersonalContractBean.DataBean.class);
        JsonObject receipt = JsonParser.parseString(ContractHelper.genBzjJson(contract, "2500.45")).getAsJsonObject();
        // Joining qian, bai, shi and yuan, then jiao and fen, rebuilds the amount: 2500.45 gives
        // 2, 5, 0, 0, then 4 and 5, which reads 2500.45.
        String digits = receipt.get("qian").getAsString() + receipt.get("bai").getAsString() + receipt.get("shi").getAsString()
                + receipt.get("yuan").getAsString() + "." + receipt.get("jiao").getAsString() + receipt.get("fen").getAsString();
        assertEquals("2500.45", digits);
    }

    private void choosePay(BzjPayFragment page) throws InterruptedException {
        tap(page.getView().findViewById(R.id.next_btn));
        // The pay dialog is a child fragment tagged with the page class's full name; its view
        // exists only once the dialog is created, so both are waited for before the channel and
        // pay taps.
        settle(() -> page.getChildFragmentManager().findFragmentByTag(BzjPayFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(BzjPayFragment.class.getName());
        settle(() -> dialog.getView() != null);
        tap(dialog.getView().findViewById(R.id.channel_rl1));
        tap(dialog.getView().findViewById(R.id.pay_btn));
    }
}
