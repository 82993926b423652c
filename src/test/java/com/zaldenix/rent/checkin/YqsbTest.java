/*
 * Edits and creates entry/exit registration records and checks the record saved on the server. The
 * first test loads U0002's record, deletes one family member, adds a new one with a 10-digit card
 * number, sees the commit refused with a toast, fixes the number and commits again; the server
 * record must then hold exactly the kept and the new member. The second starts a company user with
 * no record, fills every field and checks that an empty member list is saved. enterMember fills
 * the add-member page the same way each time, varying only name and card.
 */
package com.zaldenix.rent.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.AddMemberFragment;
import com.zaldenix.rent.biz.checkin.YqsbFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.my.SessionCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The entry/exit registration is loaded, its family members changed and the record updated;
 * on a phone-sized screen, where the member list starts low on the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class YqsbTest extends SessionCase {

    @Test
    public void recordIsUpdatedWithFamilyMembers() throws Exception {
        // The record starts with two members, 李小明 at row 0 and 陈大文 at row 1: deleting row 0 and
        // adding one gives [陈大文, 周八], the count of 2 and the saved order checked below.
        logIn("U0002");
        YqsbFragment.add(activity);
        idle();
        RecyclerView members = activity.findViewById(R.id.member_recyclerView);
        settle("record loaded", () -> shown(members, "姓名: 陈大文") != null);
        assertEquals("李四", ((EditText) activity.findViewById(R.id.xm_edit)).getText().toString());

        // a family member leaves: open the row and delete it
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Delete is on the member page opened by the row click; the form's list changes once that
        // page closes.
        click(current().getView().findViewById(R.id.delete_btn));
        settle("member removed", () -> shown(members, "姓名: 李小明") == null);

        // a new one joins, first with a short card number
        enterMember("周八", "1101012015");
        settle("member added", () -> shown(members, "姓名: 周八") != null);
        assertEquals(2, members.getAdapter().getItemCount());
        // Commit checks card numbers first; the short one is named in the toast and the screen
        // stays on the form.
        click(activity.findViewById(R.id.commit_btn));
        settle("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("身份证号格式不正确：1101012015", ShadowToast.getTextOfLatestToast());
        idle();
        // The refused commit leaves the list as it was: the new row kept, the deleted one still
        // gone.
        assertEquals(2, members.getAdapter().getItemCount());
        assertNull(shown(members, "姓名: 李小明"));

        // corrected, the update goes through
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is 周八; changing the card and pressing add_btn updates that row in place, so the
        // list stays at two.
        idle();
        ((EditText) current().getView().findViewById(R.id.zjhm_edit)).setText("110101201503037777");
        click(current().getView().findViewById(R.id.add_btn));
        click(activity.findViewById(R.id.commit_btn));
        settle("saved", () -> current() instanceof SignCompleteFragment);

        // The record is found by user id; index 0 of czrGtczrInfoList is the kept member and index
        // 1 the new one.
        JsonArray saved = server.store().find("czr_infos", "userid", "U0002").getAsJsonArray("czrGtczrInfoList");
        assertEquals(2, saved.size());
        assertEquals("陈大文", saved.get(0).getAsJsonObject().get("cyxm").getAsString());
        JsonObject added = saved.get(1).getAsJsonObject();
        assertEquals("周八", added.get("cyxm").getAsString());
        assertEquals("110101201503037777", added.get("zjhm").getAsString());
        // hyzt holds the marital status picked in enterMember.
        assertEquals("已婚", added.get("hyzt").getAsString());
    }

    @Test
    public void firstRegistrationOfCompanyUserStartsEmptyAndSaves() throws Exception {
        // E0001 has no record yet, so the form opens empty and the estate must be picked from a
        // list.
        logIn("E0001");
        YqsbFragment.add(activity);
        idle();
        settle("form shown", () -> activity.findViewById(R.id.commit_btn).isShown());
        click(activity.findViewById(R.id.xqmc_tv));
        // The estate list comes up as an AlertDialog; pick is only called once it is there.
        settle("estates", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        pick("白云雅苑");
        type(R.id.dh_edit, "2栋");
        type(R.id.fwdz_edit, "白云区云城西路20号2栋301");
        type(R.id.xm_edit, "赵六");
        click(activity.findViewById(R.id.xb_tv));
        pick("男");
        type(R.id.zjhm_edit, "110101199105054567");
        type(R.id.gzdw_edit, "示例科技有限公司");
        type(R.id.lxdh_edit, "13800000031");
        type(R.id.mz_edit, "汉族");
        click(activity.findViewById(R.id.hyzk_tv));
        pick("未婚");
        type(R.id.jwh_edit, "广州市白云区");
        click(activity.findViewById(R.id.commit_btn));
        settle("saved", () -> current() instanceof SignCompleteFragment);
        JsonObject record = server.store().find("czr_infos", "userid", "E0001");
        assertNotNull(record);
        assertEquals("白云雅苑", record.get("xqmc").getAsString());
        // No members were added, and the saved list is empty instead of absent.
        assertEquals(0, record.getAsJsonArray("czrGtczrInfoList").size());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the add-member page from the form, fills it with fixed values except name and card,
     * and saves it; card is used as given so a malformed number can be tried.
     */
    private void enterMember(String name, String card) {
        click(activity.findViewById(R.id.member_btn));
        assertTrue(current() instanceof AddMemberFragment);
        android.view.View form = current().getView();
        ((EditText) form.findViewById(R.id.xm_edit)).setText(name);
        ((EditText) form.findViewById(R.id.lxdh_edit)).setText("13800000041");
        ((EditText) form.findViewById(R.id.gx_edit)).setText("亲属");
        click(form.findViewById(R.id.xb_tv));
        pick("男");
        ((EditText) form.findViewById(R.id.zjhm_edit)).setText(card);
        ((EditText) form.findViewById(R.id.gzdw_edit)).setText("学生");
        click(form.findViewById(R.id.rylx_tv));
        pick("非特殊人群");
        click(form.findViewById(R.id.hyzk_tv));
        pick("已婚");
        ((EditText) form.findViewById(R.id.jwh_edit)).setText("广州市海珠区");
        click(form.findViewById(R.id.add_btn));
    }
}
