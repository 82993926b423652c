/*
 * Drives the room-change screens against the stub server that SessionCase provides, then reads
 * rows back from server.store() to check what the app sent. Each test first logs in as a seeded
 * user. The two request tests share openWithDateTenDaysAhead, which opens ChangeFragment, waits
 * for the contract to load and sets the application date. The viewing-notice test instead opens
 * the change record, answers a notice, and reopens the record to see its next stage. The private
 * text helper reads any TextView in the activity by id.
 */
package com.zaldenix.rent.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkout.ChangeFragment;
import com.zaldenix.rent.biz.checkout.ChangeReasonFragment1;
import com.zaldenix.rent.biz.checkout.ChangeRecordFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.my.SessionCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A room-change request, then the record and the answer to a viewing notice. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTest extends SessionCase {

    @Test
    public void roomChangeIsRequestedForTheChosenDate() throws Exception {
        logIn("U0001");
        Calendar day = openWithDateTenDaysAhead();
        // The expected label uses the same pattern and default locale as the screen, so the
        // comparison holds on whatever day the test runs.
        String chosen = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        assertEquals(chosen, text(R.id.sqsj_tv));

        click(activity.findViewById(R.id.yxxq_tv));
        // The estate list comes from the server, so the test waits for the AlertDialog holding it
        // before picking an entry.
        settle("estates", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick("白云雅苑(轮候人数30)");
        click(activity.findViewById(R.id.reason_tv));
        pick("家庭保障人口发生变化");
        // This reason opens a follow-up form for the old and new household counts; the 2 and 4
        // typed next come back below as ybzrk and xbzrk.
        assertTrue(current() instanceof ChangeReasonFragment1);
        click(activity.findViewById(R.id.checkbox1));
        ((EditText) activity.findViewById(R.id.origin_edit)).setText("2");
        ((EditText) activity.findViewById(R.id.now_edit)).setText("4");
        // The follow-up form's commit button is looked up inside that form's own view, because
        // ChangeFragment's button tapped afterwards uses the same id.
        click(current().getView().findViewById(R.id.commit_btn));
        assertTrue(current() instanceof ChangeFragment);
        assertEquals("家庭保障人口发生变化", text(R.id.reason_tv));
        click(activity.findViewById(R.id.commit_btn));
        settle("submitted", () -> current() instanceof SignCompleteFragment);

        JsonObject request = server.store().find("replac_rooms", "zjhm", "110101199001011234");
        assertNotNull(request);
        // hfsqsj is stored as epoch milliseconds. Formatting it with the same pattern checks that
        // the request carries the picked day, not merely some timestamp.
        assertEquals(chosen, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(request.get("hfsqsj").getAsLong())));
        assertEquals("白云雅苑", request.get("yxxq").getAsString());
        assertEquals("4", request.get("xbzrk").getAsString());
        assertEquals("2", request.get("ybzrk").getAsString());
    }

    /** Opens the room-change screen, waits for the contract and picks the date ten days ahead. */
    private Calendar openWithDateTenDaysAhead() throws Exception {
        ChangeFragment.add(activity);
        idle();
        // The address field showing the seeded contract's address is the signal that the contract
        // request has finished.
        settle("contract shown", () -> "越秀区东山路12号3栋502".equals(text(R.id.address_edit)));
        // The day is counted from the current clock, so the picked date stays ten days in the
        // future on every run.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        click(activity.findViewById(R.id.sqsj_tv));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePickerDialog both use zero-based months, so day's fields pass straight
        // through without adjustment.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        return day;
    }

    /** The server's contract has no house type; the tenant's room change is still sent. */
    @Test
    public void roomChangeIsSentWhenTheContractLacksTheHouseType() throws Exception {
        logIn("U0001");
        // The row is edited in the stub store before the screen opens, so the contract the app
        // fetches arrives without the hx field.
        server.store().find("contracts", "zjhm", "110101199001011234").remove("hx");
        openWithDateTenDaysAhead();
        click(activity.findViewById(R.id.yxxq_tv));
        settle("estates", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick("白云雅苑(轮候人数30)");
        click(activity.findViewById(R.id.reason_tv));
        pick("租金高确无能力支付");
        // No follow-up reason form is filled here; the commit goes straight from ChangeFragment.
        click(activity.findViewById(R.id.commit_btn));
        settle("submitted", () -> current() instanceof SignCompleteFragment);
        JsonObject request = server.store().find("replac_rooms", "zjhm", "110101199001011234");
        // The reason picked above is sent as code 3 in hfyy.
        assertEquals(3, request.get("hfyy").getAsInt());
    }

    @Test
    public void viewingNoticeIsAnswered() throws Exception {
        logIn("U0002");
        // The record screen is added directly for user U0002 rather than reached through a menu.
        ChangeRecordFragment.add(activity);
        idle();
        settle("notice shown", () -> "白云区云城西路20号2栋803".equals(text(R.id.fwzl_tv)));
        assertEquals("轮候中", text(R.id.shzt_tv));
        assertEquals("是否同意看房", text(R.id.kh_tv));
        click(activity.findViewById(R.id.agree_tv));
        pick("同意");
        click(activity.findViewById(R.id.commit_btn));
        // The dialog must be both the latest and still showing, so an earlier dialog such as the
        // picker cannot satisfy the wait.
        settle("answered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Agreeing is stored as "1" in sftykf on this tenant's notice.
        assertEquals("1", server.store().find("viewing_notices", "zjhm", "110101198502022345")
                .get("sftykf").getAsString());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(!(current() instanceof ChangeRecordFragment));

        // Reopening fetches the record again; its status has moved on, and the question now asks
        // about the change itself.
        ChangeRecordFragment.add(activity);
        idle();
        settle("viewing", () -> "看房中".equals(text(R.id.shzt_tv)));
        assertEquals("是否同意换房", text(R.id.kh_tv));
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        // Returns null when the id is absent from the current layout, so settle conditions can run
        // before the screen is built.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
