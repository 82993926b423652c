/*
 * Walks a tenant through checkout from TfFragment's menu against the stub server, then checks the
 * stored lease row, the uploaded photo, and how the record screen shows the result. The first test
 * files the request, fills the handover checklist and reopens the record. The second test, as
 * another seeded user, opens a record awaiting the tenant and follows it to the signing page. The
 * face-image system property that the second test sets is cleared after every test by noFace, so
 * it cannot reach later tests.
 */
package com.zaldenix.rent.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkout.CheckoutRecordFragment;
import com.zaldenix.rent.biz.checkout.TackInfoFragment;
import com.zaldenix.rent.biz.checkout.TfFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.my.SessionCase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** A checkout request with its handover checklist, then the record and its signing. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends SessionCase {

    @After
    public void noFace() {
        System.clearProperty("stub.face.image");
    }

    @Test
    public void checkoutRequestIsFiledAndShownUnderAudit() throws Exception {
        logIn("U0001");
        TfFragment.add(activity);
        idle();
        tapText("退房办理");
        settle("contract shown", () -> "越秀区东山路12号3栋502".equals(text(R.id.address_edit)));
        click(activity.findViewById(R.id.date_tv));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 11 selects the twelfth month, and the label
        // then shows 12.
        date.updateDate(2026, 11, 31);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-12-31", text(R.id.date_tv));
        click(activity.findViewById(R.id.reason_tv));
        // This reason is stored as code 5 in tfyy.
        pick("其他正常腾退（需解除合同，注销保障资格）");
        click(activity.findViewById(R.id.commit_btn));
        assertTrue(current() instanceof TackInfoFragment);

        type(R.id.wxwt_edit, "卫生间水龙头漏水");
        type(R.id.sysl_edit, "356");
        type(R.id.sydl_edit, "2210");
        type(R.id.mqyl_edit, "120");
        // The photo is copied into the app's cache dir, so the path handed back points at a file
        // the app can read, as a picker result would.
        File photo = new File(activity.getCacheDir(), "meter.png");
        Files.copy(new File("stubs/server/data/files/house2.png").toPath(), photo.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The picker result is delivered straight to the current fragment's onActivityResult in
        // PictureSelector's intent format, so no picker activity runs.
        current().onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(chosen));
        // Lets the fragment finish handling the chosen photo before commit is tapped.
        idle();
        click(activity.findViewById(R.id.commit_btn));
        settle("submitted", () -> current() instanceof SignCompleteFragment);

        JsonObject lease = server.store().find("leases", "zjhm", "110101199001011234");
        assertNotNull(lease);
        assertEquals(5, lease.get("tfyy").getAsInt());
        assertEquals("356", lease.get("water").getAsString());
        assertEquals("卫生间水龙头漏水", lease.get("czwxwt").getAsString());
        String stored = lease.get("files").getAsString();
        // The stored path keeps the file name. Stripping its files/ prefix gives the key the stub
        // store holds the bytes under, and a non-empty file shows the upload carried data.
        assertTrue(stored, stored.endsWith("meter.png"));
        assertTrue(server.store().file(stored.substring("files/".length())).length > 0);

        CheckoutRecordFragment.add(activity);
        idle();
        settle("record shown", () -> "正在审核".equals(text(R.id.shzt_tv)));
        assertEquals("2026-12-31", text(R.id.tv_apply_time));
        // While the request is under audit, the record offers no action button.
        assertEquals(View.GONE, activity.findViewById(R.id.commit_btn).getVisibility());
    }

    @Test
    public void handoverFormWaitingForTheTenantIsSigned() throws Exception {
        logIn("U0002");
        // Set before the flow starts, so the face step inside signing has an image to read.
        System.setProperty("stub.face.image", new File("stubs/server/data/files/house1.png").getAbsolutePath());
        TfFragment.add(activity);
        idle();
        tapText("退房记录");
        settle("record shown", () -> "待确认".equals(text(R.id.shzt_tv)));
        click(activity.findViewById(R.id.commit_btn));
        settle("signing page", () -> current() instanceof WebViewFragment);
        // The signing document is found by its title and checked for the tenant's details that
        // were passed into it.
        JsonObject document = server.store().find("sign_docs", "title", "退房办理及房屋移交表");
        assertNotNull(document);
        assertEquals("110101198502022345", document.get("phone").getAsString());
        assertTrue(document.get("valueNames").getAsString().contains("李四"));
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
