/*
 * Checks the wallet's guards against the server's seeded users: U0002 has an account with a
 * balance of 520.50, and U0001 has none. The first two tests open the wallet directly, post a
 * MessageEvent by name to trigger a balance reload, and then read payment_tv. The third drives the
 * transfer screen, first with a wrong SMS code and then with an amount above the balance. It
 * checks that neither attempt changed the stored balance or the transaction count.
 */
package com.zaldenix.rent.zxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zxyh.AmountChangeFragment;
import com.zaldenix.rent.biz.zxyh.WalletFragment;
import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules the wallet jobs rest on: the balance reload, the account guard, the SMS code and the balance check. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {
    private JobHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** An amount or account event reloads the balance; with an account the cards open the transfer screen. */
    @Test
    public void balanceReloadsOnEvent() throws Exception {
        host = new JobHost("U0002");
        WalletFragment.add(host.activity);
        JobHost.settle(200);
        EventBus.getDefault().post(new MessageEvent("event_amount_change"));
        // The balance is polled until it shows, since the reload answer arrives only after the
        // request returns.
        assertTrue(JobHost.settle(() -> "520.50".equals(((TextView) view(R.id.payment_tv)).getText().toString())));
        // With an account, the recharge card leads to AmountChangeFragment.
        view(R.id.cz_cardView).performClick();
        JobHost.settle(200);
        assertTrue(host.activity.getCurrentFragment() instanceof AmountChangeFragment);
    }

    /** Without an account the balance shows 0 and the cards ask to open one first. */
    @Test
    public void withoutAccountCardsAskToOpenOne() throws Exception {
        host = new JobHost("U0001");
        WalletFragment.add(host.activity);
        JobHost.settle(200);
        EventBus.getDefault().post(new MessageEvent("event_account_create"));
        // Without an account, the reload leaves the balance at 0.00.
        assertTrue(JobHost.settle(() -> "0.00".equals(((TextView) view(R.id.payment_tv)).getText().toString())));
        view(R.id.tx_cardView).performClick();
        JobHost.settle(100);
        // The toast asks the user to open an account first.
        assertEquals("请先开户!", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong code and a withdrawal above the balance are refused and leave the balance as it was. */
    @Test
    public void wrongCodeAndOverdrawRefused() throws Exception {
        host = new JobHost("U0002");
        JsonObject account = host.server.store().find("zxyh_accounts", "userid", "U0002");
        // false opens the screen for a withdrawal, as in change() in WalletJobsTest. The remaining
        // arguments are U0002's own account fields written out literally.
        AmountChangeFragment.add(host.activity, false, "13800000002", "3100000000000000021", "zjzl1700000000000",
                "110101198502022345", "6222020000000002345", "中国工商银行");
        JobHost.settle(200);
        view(R.id.num_btn).performClick();
        assertTrue(JobHost.settle(() -> !host.server.store().table("zxyh_sms").isEmpty()));
        // The table is empty before this request, so row 0 is the code just sent.
        String code = host.server.store().table("zxyh_sms").get(0).get("code").getAsString();
        ((EditText) view(R.id.amount_edit)).setText("10");
        ((EditText) view(R.id.verifyNum_edit)).setText(code.equals("000000") ? "111111" : "000000");
        view(R.id.confirm_btn).performClick();
        // Refused with the message that the SMS code is wrong.
        assertTrue(JobHost.settle(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) view(R.id.amount_edit)).setText("1000");
        ((EditText) view(R.id.verifyNum_edit)).setText(code);
        // Now the right code with 1000, which is above the 520.50 balance, so it is refused for
        // insufficient balance.
        view(R.id.confirm_btn).performClick();
        assertTrue(JobHost.settle(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("520.50", account.get("accountBalance").getAsString());
        List<JsonObject> notes = host.server.store().table("zxyh_transactions");
        // Still only the two seeded transactions, so neither refused attempt was recorded.
        assertEquals(2, notes.size());
    }

    private <T extends android.view.View> T view(int id) {
        return host.activity.getCurrentFragment().getView().findViewById(id);
    }
}
