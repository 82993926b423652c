/*
 * Walks user U0002 through rent-withholding set-up on the activity and fake server that the
 * inherited fields supply, and checks both the screens and the server's store tables. The own-card
 * test fills the form, requests a texted code, types the stored code and commits. It records the
 * identity sent to the signing registration route. The signing test opens the web page directly
 * with a parcelled card and reports the success URL as finished. The third test switches to
 * another person and asks that person to withhold. openForm and type are the shared steps that
 * reach and fill the form.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.SignAndProcessFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Reply;

/** A tenant without a withholding card sets up rent withholding. */
@RunWith(RobolectricTestRunner.class)
public class RentWithholdingTest extends PayTestBase {

    @Override
    protected String userId() {
        // The user chosen here has no withholding card, so openForm expects the bank-card field to
        // be empty.
        return "U0002";
    }

    @Test
    public void ownCardIsConfirmedBySmsBeforeSigning() throws Exception {
        openForm();
        List<String> signers = new ArrayList<>();
        // The route is replaced so that it records the identity number it receives and answers
        // with a failure, which ends the flow right after the code step.
        server.routes().on("zjzl/sign/personalUserReg", (request, store) -> {
            signers.add(request.get("identity"));
            return Reply.fail("0000000002", "not in this test");
        });
        type(R.id.cardName_edit, "李四");
        type(R.id.cardId_edit, user.get("cardNum").getAsString());
        tap(page().findViewById(R.id.bank_ll));
        // The bank picker is an AlertDialog list, and clicking position 2 picks the third bank.
        ListView banks = ((AlertDialog) latestDialog()).getListView();
        banks.performItemClick(null, 2, 2);
        // Idling lets the click handler fill the bank field before the next fields are typed.
        ShadowLooper.idleMainLooper();
        type(R.id.bankCard_edit, "6216600000011112222");
        type(R.id.phone_edit, "13800000002");
        tap(page().findViewById(R.id.num_btn));
        // Waits for the send button to turn disabled before reading the first sms_codes row.
        settle(() -> !page().findViewById(R.id.num_btn).isEnabled());
        JsonObject sms = server.store().table("sms_codes").get(0);
        type(R.id.verifyNum_edit, sms.get("code").getAsString());
        tap(page().findViewById(R.id.commit_btn));
        // The first call to the replaced route ends the wait. Its identity must be the user's card
        // number, and the texted code must be marked used.
        settle(() -> !signers.isEmpty());
        assertEquals(user.get("cardNum").getAsString(), signers.get(0));
        assertTrue(sms.get("used").getAsBoolean());
    }

    @Test
    public void aSignedAuthorisationAddsTheCard() throws Exception {
        assertNull(server.store().find("bank_accounts", "zjhm", user.get("cardNum").getAsString()));
        BankCard card = new BankCard();
        card.xm = "李四";
        card.zjhm = user.get("cardNum").getAsString();
        card.ssyh = "中国银行";
        card.yhkkh = "6216600000011112222";
        // the contract page the set-up is reached from, then the signing page the set-up opens,
        // as RentBucklePresenter opens it, tells it is signed
        SignAndProcessFragment.add(activity, 1);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", server.baseUrl() + "/sign/page?contractId=SD1");
        bundle.putString("KEY_TITLE", activity.getString(R.string.fun_tenant_hkbl));
        bundle.putInt("KEY_TYPE", 2);
        bundle.putParcelable("bankCard", card);
        WebViewFragment.add(activity, bundle);
        ShadowLooper.idleMainLooper();
        ((WebViewFragment) activity.getCurrentFragment()).onPageFinished(null, server.baseUrl() + "/zjzl/html/signSuccess");
        settle(() -> activity.getCurrentFragment() instanceof SignCompleteFragment && page() != null
                && find(page(), "划扣办理成功") != null);
        // The card's fields become a bank_accounts row keyed by identity number, and that row was
        // absent when the test began.
        JsonObject account = server.store().find("bank_accounts", "zjhm", user.get("cardNum").getAsString());
        assertEquals("6216600000011112222", account.get("yhkkh").getAsString());
        assertEquals("中国银行", account.get("ssyh").getAsString());
        // leaving the result closes the contract page too
        tap(page().findViewById(R.id.complete_btn));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SignAndProcessFragment));
    }

    @Test
    public void anotherPersonIsAskedToWithhold() throws Exception {
        openForm();
        tap(page().findViewById(R.id.py_switch));
        // Flipping the switch turns the form to its other-person mode, and the page then shows the
        // initiate-withholding label.
        assertTrue(texts(page()).contains("发起代扣"));
        type(R.id.dkrxm_edit, "王五");
        // A ten-digit phone is refused at commit with the enter-phone toast, so the form stays
        // open.
        type(R.id.dkrPhone_edit, "1380000000");
        tap(page().findViewById(R.id.commit_btn));
        assertEquals(activity.getString(R.string.pay_input_dkr_phone), ShadowToast.getTextOfLatestToast());
        type(R.id.dkrPhone_edit, "13800000009");
        tap(page().findViewById(R.id.commit_btn));
        // A success leaves the form, and only then is the success toast checked.
        settle(() -> !(activity.getCurrentFragment() instanceof RentBuckleFragment));
        assertEquals(activity.getString(R.string.pay_pydk_apply_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> buckles = server.store().table("buckles");
        // The newest buckles row is the request. czrCertNo holds the asking user's identity, and
        // status is "0".
        JsonObject asked = buckles.get(buckles.size() - 1);
        assertEquals("13800000009", asked.get("dkPhone").getAsString());
        assertEquals(user.get("cardNum").getAsString(), asked.get("czrCertNo").getAsString());
        assertEquals("0", asked.get("status").getAsString());
    }

    /** The set-up form from the menu; with no card yet its bank fields are empty. */
    private void openForm() throws InterruptedException {
        openTile(R.string.fun_tenant_hkbl);
        RecyclerView list = page().findViewById(R.id.recyclerView);
        String title = activity.getString(R.string.fun_tenant_hkbl);
        // Waits until the menu list has bound a row with the title before tapping it.
        settle(() -> find(list, title) != null);
        tap(find(list, title));
        settle(() -> activity.getCurrentFragment() instanceof RentBuckleFragment && page() != null);
        // The form counts as loaded once the user's identity number appears in its text.
        settle(() -> texts(page()).contains(user.get("cardNum").getAsString()));
        assertEquals("", ((EditText) page().findViewById(R.id.bankCard_edit)).getText().toString());
    }

    /**
     * Sets the whole text in one call on a field of the current page. Any id that is not an
     * EditText fails with a ClassCastException.
     */
    private void type(int id, String text) {
        ((EditText) page().findViewById(id)).setText(text);
    }
}
