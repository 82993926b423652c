/*
 * Robolectric tests, run at a fixed 360x740dp screen, walk the lease signing, move-in and check-in
 * flows against the local test server. Flows are steered by editing its store tables, overriding a
 * route, or setting the process-wide `stub.face.image` property that names the face image. Each
 * test logs in, navigates by tapping visible views, and polls with `settle` until an expected
 * fragment or text appears. It then reads back rows from the server store. E-sign pages are
 * finished by calling their WebViewClient's onPageFinished with the signSuccess address. Helpers
 * find views by text, climb to a clickable ancestor and pick entries from list dialogs.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.CheckinAddFragment;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.sign.CheckCompleteFragment;
import com.zaldenix.rent.biz.sign.CheckConfirmFragment;
import com.zaldenix.rent.biz.sign.ConfirmFragment;
import com.zaldenix.rent.biz.sign.SignAndProcessFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Reply;

/** Signing the lease online, the move-in procedures and the check-in registration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SignTest extends AppCase {
    /**
     * A system property outlives the test, so it is cleared after each one to keep a face image
     * from leaking into the next.
     */
    @After
    public void noFace() {
        System.clearProperty("stub.face.image");
    }

    /** Register, face check, template, risk statement, signing page, then the contract is locked. */
    @Test
    public void signLeaseOnline() throws Exception {
        logIn("13800000001");
        // Set before navigating so that the face check step, reached later in the flow, has an
        // image.
        System.setProperty("stub.face.image", "stubs/server/data/files/house1.png");
        tapMine("合同签约");
        // Waits for the contract number as well as the fragment, because the number is filled in
        // only after the server replies.
        settle(() -> activity.getCurrentFragment() instanceof SignAndProcessFragment
                && "穗公租合字〔2024〕第0101号".equals(text(R.id.name_tv)));
        page().findViewById(R.id.next_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof ConfirmFragment);
        // The newest sign_docs row is the document the confirm step just created. The reference is
        // kept and read again at the end, where islock must have changed from 0 to 1.
        JsonObject lease = latestDocument();
        assertEquals("公共租赁住房租赁合同", lease.get("title").getAsString());
        assertEquals("0", lease.get("islock").getAsString());

        // the statement as the page shows it
        ((EditText) page().findViewById(R.id.content_edit)).setText("本人合同已阅知，确认无误，愿意承担一切风险");
        // The statement is typed exactly as the page shows it before confirming; the next fragment
        // must be the e-sign WebView.
        page().findViewById(R.id.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        WebView web = webView(page());
        // Reaching the success address is what completes signing in the app.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/zjzl/html/signSuccess.html");
        settle(() -> activity.getCurrentFragment() instanceof SignCompleteFragment && "签约成功".equals(text(R.id.des_tv)));
        // lsbz 0 on HT0001 is the state that moveInProcedures seeds by hand as the lease in
        // effect.
        assertEquals("0", server.store().find("contracts", "id", "HT0001").get("lsbz").getAsString());
        assertEquals("1", lease.get("islock").getAsString());
    }

    /** With the lease in effect, registration and the face check lead on to rent withholding. */
    @Test
    public void moveInProcedures() throws Exception {
        logIn("13800000001");
        // the lease in effect, as signing it (D9) leaves it, and no withholding card yet
        server.store().find("contracts", "id", "HT0001").addProperty("lsbz", "0");
        server.store().table("bank_accounts").clear();
        System.setProperty("stub.face.image", "stubs/server/data/files/house1.png");
        SignAndProcessFragment.add(activity, 1);
        // Both the status and the contract number are awaited, since both come from the server
        // after the fragment is added.
        settle(() -> "合同已生效".equals(text(R.id.status_tv)) && "穗公租合字〔2024〕第0101号".equals(text(R.id.name_tv)));
        page().findViewById(R.id.next_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof RentBuckleFragment);
        // After registration and the face check, the signer account row for this phone number is
        // expected to hold status 5.
        assertEquals("5", server.store().find("sign_accounts", "account", "13800000001").get("status").getAsString());
    }

    /** While the signer's registration is still pending, the user is told so and no face check starts. */
    @Test
    public void pendingSignerRegistrationIsReported() throws Exception {
        logIn("13800000001");
        server.store().find("contracts", "id", "HT0001").addProperty("lsbz", "0");
        // Overrides the route so the registration status always reads 2, which the app must report
        // with the pending toast.
        server.routes().on("zjzl/sign/asyncStatus", (request, store) -> Reply.ok(Collections.singletonMap("status", "2")));
        SignAndProcessFragment.add(activity, 1);
        settle(() -> "合同已生效".equals(text(R.id.status_tv)));
        page().findViewById(R.id.next_btn).performClick();
        settle(() -> "签约账号注册处理中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // answered() lists the paths the server served, so the face verify path's absence shows no
        // face check was requested.
        assertFalse(server.answered().contains("zjzl/sign/idcardFaceVerify"));
    }

    /** The check-in notice signed, the check-in form filled and signed, then the check-in is done. */
    @Test
    public void checkInRegistration() throws Exception {
        logIn("13800000001");
        System.setProperty("stub.face.image", "stubs/server/data/files/house1.png");
        // The entry is reached through the first home tab's guide area rather than the mine tab.
        activity.findViewById(R.id.home_tab1).performClick();
        activity.findViewById(R.id.guide_ll).performClick();
        ShadowLooper.idleMainLooper();
        tap(find(page(), "入住办理"));
        // Waits for the confirm text too, since the button may be shown before its label.
        settle(() -> activity.getCurrentFragment() instanceof CheckConfirmFragment && find(page(), "确认") != null);
        tap(page().findViewById(R.id.confirm_btn));
        settle(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        // Opening the signing page must have created the check-in notice document.
        assertEquals("入住通知书", latestDocument().get("title").getAsString());
        signed();
        assertTrue(activity.getCurrentFragment() instanceof CheckinAddFragment);

        // The form is prefilled from server data; the name line is awaited before anything is
        // typed.
        settle(() -> find(page(), "姓名: 王五") != null);
        // A copy in the activity's cache directory is handed over as the picked photo.
        // REPLACE_EXISTING lets the copy succeed if the file is already there.
        File photo = new File(activity.getCacheDir(), "tenant.png");
        Files.copy(new File("stubs/server/data/files/house1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Delivers a one-item picker result straight to the current fragment, in the form
        // PictureSelector.putIntentResult builds.
        activity.getCurrentFragment().onActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) page().findViewById(R.id.jwh_edit)).setText("东山街道居委会");
        ((EditText) page().findViewById(R.id.mz_edit)).setText("汉族");
        pick(R.id.hyzk_tv, "已婚");
        pick(R.id.zzmm_tv, "群众");
        pick(R.id.rylx_tv, "非特殊人群");
        // The fields after urgent_btn are entered and added with add_btn. The wait that follows
        // checks that the added person is listed.
        tap(page().findViewById(R.id.urgent_btn));
        ((EditText) page().findViewById(R.id.xm_edit)).setText("王大明");
        ((EditText) page().findViewById(R.id.lxdh_edit)).setText("13800000061");
        ((EditText) page().findViewById(R.id.gx_edit)).setText("朋友");
        pick(R.id.xb_tv, "男");
        ((EditText) page().findViewById(R.id.zjhm_edit)).setText("110101198807078888");
        ((EditText) page().findViewById(R.id.zz_edit)).setText("天河区体育西路1号");
        tap(page().findViewById(R.id.add_btn));
        settle(() -> find(page(), "姓名: 王大明") != null);
        // Committing asks for confirmation in an AlertDialog, whose positive button is pressed
        // next.
        tap(page().findViewById(R.id.commit_btn));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        signed();
        // Completion needs both the final fragment and blzt 1 on the notice row, since the row is
        // written by a server call.
        settle(() -> activity.getCurrentFragment() instanceof CheckCompleteFragment
                && "1".equals(server.store().find("rztz", "id", "RZTZ0001").get("blzt").getAsString()));
        // Signing the form must have written the guard contract and person rows, keyed by contract
        // number and identity number.
        assertEquals("FY0001", server.store().find("guard_contracts", "primaryKey", "穗公租合字〔2024〕第0101号").get("roomKey").getAsString());
        assertEquals("张三", server.store().find("guard_persons", "primaryKey", "110101199001011234").get("name").getAsString());
    }

    /**
     * Relies on rows being appended in order, so the last row is the newest. An empty table makes
     * get(-1) throw.
     */
    private JsonObject latestDocument() {
        List<JsonObject> documents = server.store().table("sign_docs");
        return documents.get(documents.size() - 1);
    }

    /** The e-sign page shown, once signed, goes on to the app's success address. */
    private void signed() {
        // There is no idle before the lookup, so callers first settle on WebViewFragment to make
        // sure the WebView is attached.
        WebView web = webView(page());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/zjzl/html/signSuccess.html");
        ShadowLooper.idleMainLooper();
    }

    /**
     * Climbs from a label to the nearest clickable ancestor, since text inside a row often does
     * not take clicks itself.
     */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a picker and taps its item that reads so. */
    private void pick(int id, String item) {
        tap(page().findViewById(id));
        // Assumes the latest dialog is the picker that the tap just opened.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so the match works only for adapters whose
            // items print as their displayed text.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // getChildAt(i) equals the row at position i only while the list is unscrolled and
                // the item is laid out, which holds for the short pickers used here.
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // An absent item fails the test at once instead of letting a later step fail obscurely.
        throw new AssertionError("no item " + item);
    }

    /** An entry of the mine tab's function grid. */
    private void tapMine(String text) throws InterruptedException {
        // The grid entry appears only once the mine tab has loaded, so it is awaited before being
        // found again for the tap.
        settle(() -> find(mine(), text) != null);
        View view = find(mine(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps the view of the last HomeTab5Fragment among the current fragment's children. The
     * result is null when there is none or its view is not yet created.
     */
    private View mine() {
        View mine = null;
        for (androidx.fragment.app.Fragment tab : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            mine = tab instanceof HomeTab5Fragment ? tab.getView() : mine;
        }
        return mine;
    }

    /**
     * Returns null instead of throwing while the page or view is missing, so settle conditions can
     * call it before the page has loaded.
     */
    private String text(int id) {
        View view = page() == null ? null : page().findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Only shown TextViews count, so hidden views with the same text are skipped. The search is
     * depth first and the first match wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
