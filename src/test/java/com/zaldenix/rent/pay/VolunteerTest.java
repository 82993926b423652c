/*
 * Fills the volunteer sign-up form on the activity that PayTestBase supplies, then checks the fake
 * server's volunteers table and the records list. The first test uses the real pickers: the date
 * dialog, the service-type page and the service-time list. It confirms the submit dialog and
 * reopens the tile to reach the records page. The second test sets the field texts directly and
 * picks the other type to show that the other type needs its note. After the type page, both tests
 * check that they are back on the same form object.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zyfw.ServiceTypeFragment;
import com.zaldenix.rent.biz.zyfw.ZyfwFragment;
import com.zaldenix.rent.biz.zyfw.ZyfwNotesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Volunteer sign-up from the mine tab's tile, then its records. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest extends PayTestBase {

    @Test
    public void signUpIsSavedAndListedFirst() throws Exception {
        openTile(R.string.fun_tenant_zyzfw);
        ZyfwFragment form = (ZyfwFragment) activity.getCurrentFragment();
        type(R.id.name_edit, "张三");
        type(R.id.phone_edit, "13800000001");
        tap(page().findViewById(R.id.date_tv));
        DatePickerDialog birthday = (DatePickerDialog) latestDialog();
        // DatePicker months start at zero, so month 4 is May and the stored birthday becomes
        // 1991-05-06.
        birthday.updateDate(1991, 4, 6);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the estates list is another area's endpoint; the picked name is what it fills in
        ((TextView) page().findViewById(R.id.project_tv)).setText("芳村花园");
        tap(page().findViewById(R.id.type_tv));
        settle(() -> activity.getCurrentFragment() instanceof ServiceTypeFragment && page() != null);
        RecyclerView types = page().findViewById(R.id.recyclerView);
        tap(find(types, "服务老人"));
        tap(find(types, "法律援助"));
        // The right title button confirms the ticked types and returns to the form, which shows
        // their names joined by a comma in the order they were tapped.
        tap(page().findViewById(R.id.tv_right));
        settle(() -> activity.getCurrentFragment() == form);
        assertEquals("服务老人,法律援助", ((TextView) page().findViewById(R.id.type_tv)).getText().toString());
        tap(page().findViewById(R.id.service_tv));
        ListView times = ((AlertDialog) latestDialog()).getListView();
        // Picks the second service-time entry, whose text the saved row must later hold.
        times.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        tap(page().findViewById(R.id.commit_btn));
        // The confirm dialog is told apart from the earlier service-time list dialog because it
        // has no list view.
        settle(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && ((AlertDialog) latestDialog()).getListView() == null);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !(activity.getCurrentFragment() instanceof ZyfwFragment));

        // The newest row is the sign-up. Types are stored as codes in the same order as the names
        // shown on the form.
        List<JsonObject> saved = server.store().table("volunteers");
        JsonObject row = saved.get(saved.size() - 1);
        assertEquals("U0001", row.get("userid").getAsString());
        assertEquals("1991-05-06", row.get("birthday").getAsString());
        assertEquals("002,006", row.get("volunteerType").getAsString());
        assertEquals("工作日", row.get("serviceTime").getAsString());

        // Reopens the form. Its right title button leads to the records page.
        openTile(R.string.fun_tenant_zyzfw);
        tap(page().findViewById(R.id.tv_right));
        // The list holds two rows: the new sign-up, which comes first, and a row the server
        // already had.
        settle(() -> activity.getCurrentFragment() instanceof ZyfwNotesFragment && page() != null
                && ((RecyclerView) page().findViewById(R.id.recyclerView)).getChildCount() == 2);
        List<String> rows = rowTexts(page().findViewById(R.id.recyclerView));
        assertTrue(rows.get(0), rows.get(0).contains("服务老人,法律援助") && rows.get(0).contains("1991-05-06"));
        assertTrue(rows.get(1), rows.get(1).contains("2026-03-02"));
    }

    @Test
    public void otherTypeNeedsItsNote() throws Exception {
        openTile(R.string.fun_tenant_zyzfw);
        ZyfwFragment form = (ZyfwFragment) activity.getCurrentFragment();
        type(R.id.name_edit, "张三");
        type(R.id.phone_edit, "13800000001");
        ((TextView) page().findViewById(R.id.date_tv)).setText("1990-01-01");
        ((TextView) page().findViewById(R.id.project_tv)).setText("芳村花园");
        ((TextView) page().findViewById(R.id.service_tv)).setText("每天");
        tap(page().findViewById(R.id.type_tv));
        settle(() -> activity.getCurrentFragment() instanceof ServiceTypeFragment && page() != null);
        RecyclerView types = page().findViewById(R.id.recyclerView);
        // 其他 is the last type, so the list is scrolled to it first so that its row is bound before
        // find looks for it.
        types.scrollToPosition(types.getAdapter().getItemCount() - 1);
        settle(() -> find(types, "其他") != null);
        tap(find(types, "其他"));
        tap(page().findViewById(R.id.tv_right));
        settle(() -> activity.getCurrentFragment() == form);
        // Picking the other type shows the note area.
        assertEquals(View.VISIBLE, page().findViewById(R.id.content_ll).getVisibility());
        tap(page().findViewById(R.id.commit_btn));
        assertEquals("请注明其他服务类型", ShadowToast.getTextOfLatestToast());
        // The table still has one row, so the blank note stopped the save.
        assertEquals(1, server.store().table("volunteers").size());
    }

    private void type(int id, String text) {
        ((EditText) page().findViewById(id)).setText(text);
    }
}
