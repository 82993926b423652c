/*
 * Runs the e-wallet screens end to end through JobHost and checks both what the screens show and
 * what the server's store holds afterwards. The account-opening test feeds the card scan through
 * stub.ocr system properties: two name generated image files, and the rest give the values the
 * scan returns. tearDown clears these properties. The amounts and counts rest on the seeded
 * records: U0001 starts without an account, and U0002 starts with one that holds 520.50 and has
 * two transactions. SMS codes are never typed as fixed values; they are read back from the last
 * row of the zxyh_sms table.
 */
package com.zaldenix.rent.zxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.zxyh.AccountConfirmFragment;
import com.zaldenix.rent.biz.zxyh.AccountNotesFragment;
import com.zaldenix.rent.biz.zxyh.AmountChangeFragment;
import com.zaldenix.rent.biz.zxyh.AccountCreateFragment;
import com.zaldenix.rent.biz.zxyh.OCRFragment;
import com.zaldenix.rent.biz.zxyh.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** The e-wallet, opening an account, recharge / withdraw and the transactions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {
    private JobHost host;

    @After
    public void tearDown() {
        // Cleared even when a test fails, since system properties live for the whole JVM and would
        // otherwise feed the next test's scan.
        System.clearProperty("stub.ocr.front.image");
        System.clearProperty("stub.ocr.front.name");
        System.clearProperty("stub.ocr.front.idnum");
        System.clearProperty("stub.ocr.back.image");
        System.clearProperty("stub.ocr.back.validdate");
        if (host != null) {
            host.close();
        }
    }

    /** Z1: the wallet tile opens the wallet, which its code answers with the in-development prompt. */
    @Test
    public void walletTileShowsInDevelopmentAndConfirmLeaves() throws Exception {
        host = new JobHost("U0002");
        host.tapTile(R.string.fun_tenant_wallet);
        assertTrue(host.activity.getCurrentFragment() instanceof WalletFragment);
        // The newest dialog is the prompt the wallet raises on opening, read as an AlertDialog;
        // its message says the feature is in development.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该功能正在开发中，敬请期待", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobHost.settle(200);
        // Confirming the prompt leaves the wallet and returns to the home fragment.
        assertTrue(host.activity.getCurrentFragment() instanceof com.zaldenix.rent.biz.home.HomeFragment);
    }

    /** Z2: scan both card sides, fill the details, confirm with the SMS code; the account is open. */
    @Test
    public void openAccountFromCardScanToSmsCode() throws Exception {
        // U0001 has no account yet, so opening one ends in a new zxyh_accounts row for that user.
        host = new JobHost("U0001");
        // Set after the host is built and before the scan screen opens; each side gets its own
        // generated image file.
        System.setProperty("stub.ocr.front.image", image("front"));
        System.setProperty("stub.ocr.front.name", "张三");
        System.setProperty("stub.ocr.front.idnum", "110101199001011234");
        System.setProperty("stub.ocr.back.image", image("back"));
        System.setProperty("stub.ocr.back.validdate", "2015.06.01-2035.06.01");

        OCRFragment.add(host.activity);
        JobHost.settle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Tapping the front picture runs the scan. The name arriving in xm_tv shows that the front
        // result was applied, and the id number is checked next.
        view(R.id.front_img).performClick();
        assertTrue(JobHost.settle(() -> "张三".equals(((TextView) view(R.id.xm_tv)).getText().toString())));
        assertEquals("110101199001011234", ((TextView) view(R.id.zjhm_tv)).getText().toString());
        // The back side carries the validity range "2015.06.01-2035.06.01", which is stored below
        // as its end date 2035-06-01.
        view(R.id.back_img).performClick();
        JobHost.settle(200);
        view(R.id.next_btn).performClick();
        assertTrue(JobHost.settle(() -> host.activity.getCurrentFragment() instanceof AccountCreateFragment));

        ((EditText) view(R.id.phone_edit)).setText("13800000001");
        ((EditText) view(R.id.cardId_edit)).setText("6222020000000001234");
        // pick opens each picker row and chooses its second item. For the work row, that choice is
        // stored as occupation "29900" below.
        pick(R.id.bank_ll, 1);
        pick(R.id.work_ll, 1);
        ((EditText) view(R.id.address_edit)).setText("北京市东城区示例路1号");
        ((CheckBox) view(R.id.protocol_cb)).setChecked(true);
        view(R.id.next_btn).performClick();
        assertTrue(JobHost.settle(() -> host.activity.getCurrentFragment() instanceof AccountConfirmFragment));

        // verify_btn has the server create a code. The wait ends once the zxyh_sms table has a
        // row, and the last row's code is typed in.
        view(R.id.verify_btn).performClick();
        assertTrue(JobHost.settle(() -> !host.server.store().table("zxyh_sms").isEmpty()));
        List<JsonObject> codes = host.server.store().table("zxyh_sms");
        ((EditText) view(R.id.verifyNum_edit)).setText(codes.get(codes.size() - 1).get("code").getAsString());
        view(R.id.next_btn).performClick();
        assertTrue(JobHost.settle(() -> host.activity.getCurrentFragment() instanceof SignCompleteFragment));
        // "开户成功" means the account was opened; it is searched in the whole window, not just the
        // fragment.
        assertNotNull(JobHost.text(host.activity.getWindow().getDecorView(), "开户成功"));

        // The stored record is checked field by field against what was typed, picked and scanned.
        JsonObject account = host.server.store().find("zxyh_accounts", "userid", "U0001");
        assertEquals("open", account.get("state").getAsString());
        assertEquals("6222020000000001234", account.get("bankAccount").getAsString());
        assertEquals("29900", account.get("occupation").getAsString());
        assertEquals("北京市东城区示例路1号", account.get("address").getAsString());
        assertEquals("13800000001", account.get("mobile").getAsString());
        assertEquals("2035-06-01", account.get("validityPeriod").getAsString());
        // The stored front image name starts with "files/". Removing that gives the name the
        // store's file lookup takes, and a non-empty byte array shows that the upload reached the
        // server.
        assertTrue(host.server.store().file(account.get("idPASideFileName").getAsString().replace("files/", "")).length > 0);
    }

    /** Z3: recharge then withdraw with an SMS code each; the balance changes and both are recorded. */
    @Test
    public void rechargeAndWithdrawChangeTheBalance() throws Exception {
        host = new JobHost("U0002");
        JsonObject account = host.server.store().find("zxyh_accounts", "userid", "U0002");
        // The recharge works out as 520.50 + 100 = 620.50, and the withdrawal then as 620.50 −
        // 20.5 = 600.00; the balance is kept with two decimals.
        change(account, true, "100", "充值成功");
        assertEquals("620.50", account.get("accountBalance").getAsString());
        change(account, false, "20.5", "提现成功");
        assertEquals("600.00", account.get("accountBalance").getAsString());
        // The two seeded rows plus one per change give 4.
        assertEquals(4, host.server.store().table("zxyh_transactions").size());
    }

    /** Z4: the account's transactions, newest first. */
    @Test
    public void transactionsListed() throws Exception {
        host = new JobHost("U0002");
        // 3100000000000000021 is U0002's mediumId, the same value WalletRulesTest passes in that
        // position.
        AccountNotesFragment.add(host.activity, "3100000000000000021");
        // Waits for an adapter and exactly two rows, which are the two seeded transactions.
        assertTrue(JobHost.settle(() -> {
            RecyclerView list = view(R.id.recyclerView);
            return list.getAdapter() != null && list.getChildCount() == 2;
        }));
        RecyclerView list = view(R.id.recyclerView);
        // Row 0 is the newest, a withdrawal ("提现") of 79.50; row 1 is a recharge ("充值").
        assertEquals("2025-11-20 18:45:02", ((TextView) list.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());
        assertEquals("79.50", ((TextView) list.getChildAt(0).findViewById(R.id.amount_tv)).getText().toString());
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.type_tv)).getText().toString());
        assertEquals("充值", ((TextView) list.getChildAt(1).findViewById(R.id.type_tv)).getText().toString());
    }

    /**
     * Opens the transfer screen with the account's own fields, requests a code, enters the newest
     * code and the amount, and confirms. It then waits for the completion screen with the expected
     * message and goes back, so the next call starts from the same place.
     */
    private void change(JsonObject account, boolean recharge, String amount, String done) throws Exception {
        AmountChangeFragment.add(host.activity, recharge, account.get("mobile").getAsString(),
                account.get("mediumId").getAsString(), account.get("corpSerno").getAsString(),
                account.get("idCode").getAsString(), account.get("bankAccount").getAsString(),
                account.get("bankName").getAsString());
        JobHost.settle(200);
        // The label is the bank name followed by the last four digits of the card, so
        // 6222020000000002345 gives 2345.
        assertEquals("中国工商银行(2345)", ((TextView) view(R.id.bankName_tv)).getText().toString());
        // Rows are counted before the request so that the wait below notices the new code even
        // though earlier codes stay in the table.
        int sent = host.server.store().table("zxyh_sms").size();
        view(R.id.num_btn).performClick();
        assertTrue(JobHost.settle(() -> host.server.store().table("zxyh_sms").size() > sent));
        List<JsonObject> codes = host.server.store().table("zxyh_sms");
        ((EditText) view(R.id.verifyNum_edit)).setText(codes.get(codes.size() - 1).get("code").getAsString());
        ((EditText) view(R.id.amount_edit)).setText(amount);
        view(R.id.confirm_btn).performClick();
        assertTrue(JobHost.settle(() -> host.activity.getCurrentFragment() instanceof SignCompleteFragment));
        assertNotNull(JobHost.text(host.activity.getWindow().getDecorView(), done));
        host.activity.onBackPressed();
        JobHost.settle(200);
    }

    /**
     * The result is cast to the caller's target type, so a wrong type fails with
     * ClassCastException at the assignment; an id that is not in the view gives null.
     */
    private <T extends android.view.View> T view(int id) {
        return host.activity.getCurrentFragment().getView().findViewById(id);
    }

    private void pick(int id, int index) throws Exception {
        view(id).performClick();
        JobHost.settle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) picker).getListView();
        // Fires the dialog list's item listener for position index, with that row's view and id,
        // as a tap on the row would.
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        JobHost.settle(100);
    }

    private static String image(String name) throws Exception {
        // A 40×25 RGB picture with one coloured pixel, written as a real PNG file; deleteOnExit
        // removes it when the JVM ends.
        BufferedImage image = new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xff8800);
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
