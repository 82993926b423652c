/*
 * Drives the withholding-card flow end to end. The first test opens the mine tab's tile, taps the
 * shown card to reach the edit page, fills in the form, picks a bank from a list dialog, requests
 * an SMS code and commits it, first wrong and then right. The second test opens the signing web
 * page directly with a new card in its bundle, reports the sign-success URL, and checks that the
 * stored account now holds the new card. Both read the tenant's name and ID number from the user
 * field that PayTestBase fills before each test.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.EditBankInfoFragment;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.Reply;

/** The withholding bank card, seen from the mine tab's tile and changed. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends PayTestBase {

    @Test
    public void cardIsShownAndAChangeIsConfirmedBySmsBeforeSigning() throws Exception {
        openTile(R.string.fun_tenant_dkyhk);
        settle(() -> find(page(), "6222020200112233445") != null);
        assertTrue(texts(page()), texts(page()).contains("中国工商银行"));
        tap(find(page(), "6222020200112233445"));
        // The wait ends once the edit page is current and shows the old card number; the page()
        // null check comes before find, so the lookup never runs on a missing page.
        settle(() -> activity.getCurrentFragment() instanceof EditBankInfoFragment && page() != null
                && find(page(), "6222020200112233445") != null);
        assertTrue(texts(page()), texts(page()).contains(user.get("cardNum").getAsString()));

        // the signer registration starts the e-sign chain (another area's endpoints)
        List<String> signers = new ArrayList<>();
        // Hooking the registration route shows whether the commit got past the SMS check: each
        // call's identity is recorded, and a failure reply ends the e-sign chain there.
        server.routes().on("zjzl/sign/personalUserReg", (request, store) -> {
            signers.add(request.get("identity"));
            return Reply.fail("0000000002", "not in this test");
        });
        type(R.id.cardName_edit, user.get("name").getAsString());
        type(R.id.cardId_edit, user.get("cardNum").getAsString());
        tap(page().findViewById(R.id.bank_ll));
        ListView banks = ((AlertDialog) latestDialog()).getListView();
        // Clicking position 0 picks the first bank in the list dialog; draining the looper lets
        // its click handler fill the form before the next field is typed.
        banks.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        type(R.id.bankCard_edit, "6217000010002223334");
        type(R.id.phone_edit, "13800000009");
        tap(page().findViewById(R.id.num_btn));
        // The code button turning disabled marks that the SMS request went out, and by then the
        // sms_codes table holds the row read next.
        settle(() -> !page().findViewById(R.id.num_btn).isEnabled());
        JsonObject sms = server.store().table("sms_codes").get(0);
        assertEquals("13800000009", sms.get("phone").getAsString());

        // a wrong code is refused and leaves the code usable
        type(R.id.verifyNum_edit, "x" + sms.get("code").getAsString());
        tap(page().findViewById(R.id.commit_btn));
        // A refusal changes nothing the test can wait on, so it sleeps briefly and drains the
        // looper before checking that no signer was registered.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(signers.isEmpty());
        type(R.id.verifyNum_edit, sms.get("code").getAsString());
        tap(page().findViewById(R.id.commit_btn));
        settle(() -> !signers.isEmpty());
        assertEquals(user.get("cardNum").getAsString(), signers.get(0));
        // After the accepted commit, the stored code row must be flagged used.
        assertTrue(sms.get("used").getAsBoolean());
    }

    @Test
    public void aSignedChangeReplacesTheCard() throws Exception {
        BankCard card = new BankCard();
        card.xm = user.get("name").getAsString();
        card.zjhm = user.get("cardNum").getAsString();
        card.ssyh = "中国建设银行";
        card.yhkkh = "6217000010002223334";
        // the signing page the change opens, as EditBankInfoPresenter opens it, tells it is signed
        Bundle bundle = new Bundle();
        // The test builds the bundle itself, with the signing URL, title, type and the new card,
        // instead of going through the edit page.
        bundle.putString("KEY_URL", server.baseUrl() + "/sign/page?contractId=SD1");
        bundle.putString("KEY_TITLE", activity.getString(R.string.fun_tenant_edit_bank));
        bundle.putInt("KEY_TYPE", 17);
        bundle.putParcelable("bankCard", card);
        WebViewFragment.add(activity, bundle);
        ShadowLooper.idleMainLooper();
        WebViewFragment web = (WebViewFragment) activity.getCurrentFragment();
        // Calling onPageFinished with the signSuccess URL plays the signing page finishing; the
        // wait then expects SignCompleteFragment showing its success text.
        web.onPageFinished(null, server.baseUrl() + "/zjzl/html/signSuccess");
        settle(() -> activity.getCurrentFragment() instanceof SignCompleteFragment && page() != null
                && find(page(), "修改银行卡成功") != null);

        // The account row is looked up by the tenant's ID number and must now carry the card
        // number and bank from the parcel.
        JsonObject account = server.store().find("bank_accounts", "zjhm", user.get("cardNum").getAsString());
        assertEquals("6217000010002223334", account.get("yhkkh").getAsString());
        assertEquals("中国建设银行", account.get("ssyh").getAsString());
    }

    /**
     * Sets an EditText's text directly by id on the current page, without key events.
     */
    private void type(int id, String text) {
        ((EditText) page().findViewById(id)).setText(text);
    }
}
