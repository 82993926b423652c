/*
 * Robolectric tests that drive the screens which follow a signed page, against the local test
 * server that `AppCase` provides. Each test opens a `WebViewFragment` on the server's sign page,
 * and `signed()` reports that the page reached the success address. The test then checks which
 * fragment becomes current, what it shows, and what the server store holds. The first test goes
 * through the receipt checkbox to the completion page and on to withholding. The second passes a
 * bank card and a withholding record with the page and checks that both are saved.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.BzjConfirmFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What follows a signed page (the deposit receipt, the withholding agreement). */
@RunWith(RobolectricTestRunner.class)
public class SignResultTest extends AppCase {
    /** D12: the receipt page as BZJPresenter opens it; once signed, the receipt is confirmed. */
    @Test
    public void signedReceiptIsConfirmedThenWithholdingFollows() throws Exception {
        // The trailing 1 is the page type, where the second test passes KEY_TYPE 2 in a hand-built
        // bundle.
        WebViewFragment.add(activity, server.baseUrl() + "/sign/page?contractId=SD1", activity.getString(R.string.fun_tenant_bzjjn), 1);
        signed();
        assertTrue(activity.getCurrentFragment() instanceof BzjConfirmFragment);
        // The first tap is made with the checkbox unticked and must be refused with a toast.
        // Idling the looper lets the toast post before it is read.
        page().findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请勾选确认金额无误，已收到保证金收款收据", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page().findViewById(R.id.confirm_cb)).setChecked(true);
        page().findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentFragment() instanceof SignCompleteFragment);
        TextView result = page().findViewById(R.id.des_tv);
        assertTrue(result.isShown());
        assertEquals("保证金缴纳成功", result.getText().toString());
        // From the completion page, the move-in button is expected to lead on to rent withholding.
        page().findViewById(R.id.ruzhu_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof RentBuckleFragment);
    }

    /** D13: the withholding agreement for another payer, as RentBucklePresenter opens it (type 2). */
    @Test
    public void signedAgreementAddsTheCardAndMarksTheAuthorisation() throws Exception {
        // The agreement is signed under a second account, the one whose card data follows.
        logIn("13800000002");
        BankCard card = new BankCard();
        card.xm = "李四";
        card.zjhm = "110101198502022345";
        card.ssyh = "建设银行";
        card.yhkkh = "6217000010001234567";
        // Only the id is set, and the final assertion looks up the buckles row by this same id.
        PydkBean.DataBean buckle = new PydkBean.DataBean();
        buckle.id = "DK0002";
        // The bundle is built by hand because the card and the withholding record must travel with
        // the page, which the short add(...) form used above has no room for.
        Bundle args = new Bundle();
        args.putString("KEY_URL", server.baseUrl() + "/sign/page?contractId=SD2");
        args.putString("KEY_TITLE", activity.getString(R.string.fun_tenant_hkbl));
        args.putInt("KEY_TYPE", 2);
        args.putParcelable("bankCard", card);
        args.putParcelable("dkData", buckle);
        WebViewFragment.add(activity, args);
        signed();

        // Polled rather than asserted once, because the completion page and its text appear only
        // after the server calls behind signing return.
        settle(() -> activity.getCurrentFragment() instanceof SignCompleteFragment
                && "划扣办理成功".equals(((TextView) page().findViewById(R.id.des_tv)).getText().toString()));
        // The card is expected to be stored in bank_accounts under the payer's identity number,
        // with the same card number.
        assertEquals("6217000010001234567", server.store().find("bank_accounts", "zjhm", "110101198502022345").get("yhkkh").getAsString());
        // "1" in isBuckle is the mark that the withholding authorisation was recorded.
        assertEquals("1", server.store().find("buckles", "id", "DK0002").get("isBuckle").getAsString());
    }

    /** The signing page reaches its return address. */
    private void signed() {
        // Idle first so the page's views are attached before the WebView is searched for.
        ShadowLooper.idleMainLooper();
        WebView web = find(page());
        // No page is loaded. The client's onPageFinished is called directly with the success
        // address, and the app's reaction to that URL is what moves the flow on.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.baseUrl() + "/zjzl/html/signSuccess");
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first WebView met in child order, or null when the tree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
