/*
 * Pays this month's rent as user U0003 through the pay-info page, its channel dialog and the
 * wallet page, and checks the fake server's zxyh_sms, rent_orders and zxyh_accounts tables along
 * the way. A wrong code must leave the order unpaid. The right code marks it paid, debits the
 * account and opens the complete page. That page's ok button must land on the home page.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.pay.PayCompleteFragment;
import com.zaldenix.rent.biz.pay.PayInfoFragment;
import com.zaldenix.rent.biz.pay.WalletPayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * This month's rent paid from the e-wallet with the texted code (PayInfoFragment by
 * its add), then the success page, whose 完成 closes the pay page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPayTest extends PayTestBase {

    @Override
    protected String userId() {
        // This user's rent shows as 1500.0 and the wallet balance as 8000.00.
        return "U0003";
    }

    @Test
    public void rentIsPaidFromTheWalletWithTheTextedCode() throws Exception {
        PayInfoFragment.add(activity);
        ShadowLooper.idleMainLooper();
        PayInfoFragment page = (PayInfoFragment) activity.getCurrentFragment();
        settle(() -> texts(page.getView()).contains("总金额: ¥ 1500.0"));
        tap(page.getView().findViewById(R.id.pay_btn));
        // The channel dialog is a child fragment found by its tag, and its view exists only after
        // a later pass.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("SelectPayDialog");
        settle(() -> dialog.getView() != null);
        // Picks the third channel row and then confirms it.
        tap(dialog.getView().findViewById(R.id.channel_rl3));
        tap(dialog.getView().findViewById(R.id.pay_btn));

        settle(() -> activity.getCurrentFragment() instanceof WalletPayFragment);
        View wallet = activity.getCurrentFragment().getView();
        settle(() -> texts(wallet).contains("中国银行(4567)") && texts(wallet).contains("8000.00"));
        tap(wallet.findViewById(R.id.num_btn));
        List<JsonObject> texted = server.store().table("zxyh_sms");
        settle(() -> texted.size() == 1);
        // The newest rent_orders row is the order this payment is for.
        JsonObject order = server.store().table("rent_orders").get(server.store().table("rent_orders").size() - 1);

        // a wrong code: the bank's answer is shown and nothing is paid
        ((EditText) wallet.findViewById(R.id.verifyNum_edit)).setText("000000".equals(texted.get(0).get("code").getAsString()) ? "111111" : "000000");
        tap(wallet.findViewById(R.id.confirm_btn));
        settle(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The order's ddzt stays "0" after the rejected code.
        assertEquals("0", order.get("ddzt").getAsString());

        ((EditText) wallet.findViewById(R.id.verifyNum_edit)).setText(texted.get(0).get("code").getAsString());
        tap(wallet.findViewById(R.id.confirm_btn));
        settle(() -> activity.getCurrentFragment() instanceof PayCompleteFragment);
        String shown = texts(activity.getCurrentFragment().getView());
        assertTrue(shown, shown.contains("支付金额： 1500.00") && shown.contains("订单编号： " + order.get("ddbh").getAsString()));
        assertEquals("1", order.get("ddzt").getAsString());
        // The balance drops from 8000.00 by the 1500.00 rent to 6500.00.
        assertEquals("6500.00", server.store().find("zxyh_accounts", "userid", "U0003").get("accountBalance").getAsString());

        tap(activity.getCurrentFragment().getView().findViewById(R.id.ok_btn));
        settle(() -> !(activity.getCurrentFragment() instanceof PayCompleteFragment));
        // The message argument prints whichever fragment is on top if the check fails.
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof HomeFragment);
    }
}
