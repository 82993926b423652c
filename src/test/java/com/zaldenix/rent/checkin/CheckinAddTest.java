/*
 * Fills the check-in form as a logged-in tenant and checks what reaches the server. The first test
 * waits for the contract's data to fill the form, adds a photo, picks list values, adds a
 * co-tenant and an urgent contact on their own pages, commits and confirms, then reads the stored
 * signing document and the arguments of the signing page. The second logs in a company user and
 * checks the form is filled from the company's list. Photos are supplied by calling the screen's
 * onActivityResult with a picker-style result intent.
 */
package com.zaldenix.rent.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkin.AddMemberFragment;
import com.zaldenix.rent.biz.checkin.AddUrgentFragment;
import com.zaldenix.rent.biz.checkin.CheckinAddFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.my.SessionCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The check-in form with photo, co-tenant and urgent contact goes out for e-signing. */
@RunWith(RobolectricTestRunner.class)
public class CheckinAddTest extends SessionCase {

    @Test
    public void filledFormIsSentForSigning() throws Exception {
        // U0001's contract lists 王五 as a co-tenant and gives the name and phone checked below.
        logIn("U0001");
        CheckinAddFragment.add(activity);
        idle();
        RecyclerView members = activity.findViewById(R.id.member_recyclerView);
        settle("contract shown", () -> shown(members, "姓名: 王五") != null);
        assertEquals("张三", ((android.widget.TextView) activity.findViewById(R.id.xm_tv)).getText().toString());
        assertEquals("13800000001", text(R.id.lxdh_edit));

        // The photo goes to the form itself, which is the current page at this point.
        photo(current(), "tenant.png");
        type(R.id.jwh_edit, "东山街道居委会");
        type(R.id.mz_edit, "汉族");
        // Each choice field is a TextView that opens a list; pick selects the entry by its text.
        click(activity.findViewById(R.id.hyzk_tv));
        pick("已婚");
        click(activity.findViewById(R.id.zzmm_tv));
        pick("群众");
        click(activity.findViewById(R.id.rylx_tv));
        pick("非特殊人群");

        // Opens the co-tenant page on top of the form; its fields are found in that page's view,
        // not the activity's.
        click(activity.findViewById(R.id.member_btn));
        BaseFragment member = current();
        assertTrue(member instanceof AddMemberFragment);
        View form = member.getView();
        ((EditText) form.findViewById(R.id.xm_edit)).setText("张小花");
        ((EditText) form.findViewById(R.id.lxdh_edit)).setText("13800000051");
        ((EditText) form.findViewById(R.id.gx_edit)).setText("女儿");
        click(form.findViewById(R.id.xb_tv));
        pick("女");
        ((EditText) form.findViewById(R.id.zjhm_edit)).setText("110101201206066666");
        click(form.findViewById(R.id.rylx_tv));
        pick("非特殊人群");
        // The co-tenant's own photo goes to the member page, not the form.
        photo(member, "daughter.png");
        click(form.findViewById(R.id.add_btn));
        // members is still the form's list, so the new row shows there once the member page
        // closes.
        settle("co-tenant listed", () -> shown(members, "姓名: 张小花") != null);

        click(activity.findViewById(R.id.urgent_btn));
        assertTrue(current() instanceof AddUrgentFragment);
        form = current().getView();
        ((EditText) form.findViewById(R.id.xm_edit)).setText("王大明");
        ((EditText) form.findViewById(R.id.lxdh_edit)).setText("13800000061");
        ((EditText) form.findViewById(R.id.gx_edit)).setText("朋友");
        click(form.findViewById(R.id.xb_tv));
        pick("男");
        ((EditText) form.findViewById(R.id.zjhm_edit)).setText("110101198807078888");
        ((EditText) form.findViewById(R.id.zz_edit)).setText("天河区体育西路1号");
        click(form.findViewById(R.id.add_btn));
        RecyclerView urgents = activity.findViewById(R.id.urgent_recyclerView);
        settle("urgent contact listed", () -> shown(urgents, "姓名: 王大明") != null);

        // Commit asks for confirmation first; the positive button sends the form off for signing.
        click(activity.findViewById(R.id.commit_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle("signing page", () -> current() instanceof WebViewFragment);

        // The stored document is found by its title; its phone field is expected to hold the
        // tenant's 18-digit card number, not the 13800000001 phone number.
        JsonObject document = server.store().find("sign_docs", "title", "住户资料登记表");
        assertNotNull(document);
        assertEquals("110101199001011234", document.get("phone").getAsString());
        assertEquals("0", document.get("islock").getAsString());
        // valueNames is a JSON object stored as a string, so it is parsed a second time; the check
        // only needs the four names and the committee text to appear somewhere in it, and sent
        // doubles as the failure message.
        JsonObject values = JsonParser.parseString(document.get("valueNames").getAsString()).getAsJsonObject();
        String sent = values.toString();
        assertTrue(sent, sent.contains("王五") && sent.contains("张小花") && sent.contains("王大明")
                && sent.contains("东山街道居委会"));
        // The signing page's arguments must carry the document's shorturl and the text 入住登记.
        Bundle page = current().getArguments();
        assertTrue(page.toString(), page.toString().contains(document.get("shorturl").getAsString()));
        assertTrue(page.toString().contains("入住登记"));
    }

    /** A company's tenant finds the form filled from the company's (encrypted) employee list. */
    @Test
    public void companyTenantSeesTheEmployeeList() throws Exception {
        // E0001 belongs to a company; the name and co-tenants come from the company's list, and at
        // least one listed co-tenant is female.
        logIn("E0001");
        CheckinAddFragment.add(activity);
        idle();
        RecyclerView members = activity.findViewById(R.id.member_recyclerView);
        settle("co-tenants of the company's list", () -> shown(members, "姓名: 孙七") != null);
        assertEquals("赵六", ((android.widget.TextView) activity.findViewById(R.id.xm_tv)).getText().toString());
        assertNotNull(shown(members, "性别: 女"));
    }

    /** Hands the screen what the picture picker returns for one chosen photo. */
    private void photo(BaseFragment screen, String name) throws Exception {
        // Copies a fixed image into the cache directory under name so the path handed over is a
        // real file; REPLACE_EXISTING lets the same name be used again.
        File file = new File(activity.getCacheDir(), name);
        Files.copy(new File("stubs/server/data/files/house1.png").toPath(), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // 188 is the request code the screen's result handler receives; putIntentResult packs the
        // one-item list the way the picker returns it.
        screen.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Lets the screen finish handling the photo before the test goes on.
        idle();
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events or focus changes involved.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
