/*
 * Prepares a logged-in personal user through `CacheHelper` and shared preferences, then opens
 * `RepairFragment`. Its pickers are filled in order: type, company, a visit date, then a time
 * slot. The content is typed, and a photo is delivered as a picker result. After submitting, the
 * test waits for the confirmation dialog and checks the filed repair row, including that the
 * uploaded photo is stored and not empty. `pick` finds a dialog entry by text and clicks it as a
 * list row or as a plain view.
 */
package com.zaldenix.rent.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.RepairFragment;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.home.Ui;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** A tenant files a repair with a photo for a free visiting slot; the stand-in keeps it awaiting review. */
@RunWith(RobolectricTestRunner.class)
public class RepairFileTest extends AppCase {
    @Test
    public void repairIsFiledWithItsPhotoAndSlot() throws Exception {
        // The user row from the server store is turned into a LoginBean.DataBean, so the app
        // caches the same user the server knows.
        JsonObject user = server.store().find("users", "usrId", "U0001");
        CacheHelper.putIsPersonUser(true);
        CacheHelper.putUser(new com.google.gson.Gson().fromJson(user, LoginBean.DataBean.class));
        CacheHelper.putPhone("13800000001");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", "U0001");
        RepairFragment.add(activity);
        // The project name showing is the sign that the page's server data has loaded.
        settle(() -> "东山花园".equals(text(R.id.project_tv)));

        page().findViewById(R.id.type_tv).performClick();
        pick("公租房");
        page().findViewById(R.id.company_tv).performClick();
        // The company list opens only after a server call, so its dialog is awaited.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("东山物业");
        page().findViewById(R.id.date_tv).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 2030, 0, 7 is the date later asserted as
        // 2030-01-07.
        date.updateDate(2030, 0, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time-slot dialog follows the date dialog and must be a different, showing dialog.
        settle(() -> ShadowDialog.getLatestDialog() != date && ShadowDialog.getLatestDialog().isShowing());
        pick("下午14:00-18:00");
        ((EditText) page().findViewById(R.id.content_edit)).setText("阳台排水管堵塞");
        LocalMedia media = new LocalMedia();
        media.setPath(new File("stubs/server/data/files/house1.png").getAbsolutePath());
        activity.getCurrentFragment().onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        page().findViewById(R.id.commit_btn).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请物业报修已提交"));

        JsonObject filed = server.store().find("repairs", "content", "阳台排水管堵塞");
        assertEquals("0000", filed.get("bxjd").getAsString());
        assertEquals("U0001", filed.get("userid").getAsString());
        assertEquals("2030-01-07", filed.get("smsj").getAsString());
        // Only the period part of the picked slot is expected in smsjd.
        assertEquals("下午", filed.get("smsjd").getAsString());
        assertEquals("WY01", filed.get("wygsid").getAsString());
        // picUrl1 starts with the files/ prefix, and the rest is the store's file key. A non-zero
        // length shows the photo's bytes arrived.
        assertTrue(server.store().file(filed.get("picUrl1").getAsString().substring("files/".length())).length > 0);
    }

    /**
     * Returns null while the page or view is missing, so settle can poll it early.
     */
    private String text(int id) {
        TextView view = page() == null ? null : page().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private void pick(String text) throws InterruptedException {
        settle(() -> ShadowDialog.getLatestDialog() != null
                && Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        android.view.View row = Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs until a clickable view or a direct child of an AdapterView. List rows need
        // performItemClick to reach the item listener, which a plain click on the row would not.
        while (!row.isClickable() && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (android.view.View) row.getParent();
        }
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> rows = (android.widget.AdapterView<?>) row.getParent();
            // The row view is mapped back to its adapter position, and the id for the item click
            // comes from that position.
            int position = rows.getPositionForView(row);
            rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        ShadowLooper.idleMainLooper();
    }
}
