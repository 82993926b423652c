/*
 * Logs in as 13800000001 from the mine tab and checks three results against the test server. There
 * must be a push_binds row for U0001 with a non-empty cid and that phone number, and a dialog
 * offering 去签约. The message badge must equal the user's unread count. That count is computed from
 * the messages table, so the expected badge follows the seeded data.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.gson.JsonObject;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A login on the mine tab shows the unread count, binds the push client and prompts about the contract. */
@RunWith(RobolectricTestRunner.class)
public class MineRemindersTest extends AppCase {
    @Test
    public void loginShowsUnreadBindsPushAndPromptsToSign() throws Exception {
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        // The login entry on the mine tab opens the login page that page() returns below.
        activity.findViewById(R.id.tv_reg_log).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((AppCompatCheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
        // Waiting for the bind row first makes sure the login has reached the server before the
        // dialog and badge are checked.
        settle(() -> server.store().find("push_binds", "userid", "U0001") != null);
        // the user's only contract is no longer current (lsbz 1): the tab prompts to sign
        settle(() -> ShadowDialog.getLatestDialog() != null && Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去签约"));

        // Unread means status "0" for this user; e.g. two such rows give an expected badge text of
        // "2".
        long unread = server.store().table("messages").stream()
                .filter(m -> "U0001".equals(m.get("userid").getAsString()) && "0".equals(m.get("status").getAsString())).count();
        TextView badge = activity.findViewById(R.id.message_tv);
        assertEquals(String.valueOf(unread), badge.getText().toString());
        JsonObject bind = server.store().find("push_binds", "userid", "U0001");
        assertFalse(bind.get("cid").getAsString().isEmpty());
        assertEquals("13800000001", bind.get("phone").getAsString());
        // A zero count could pass the text check with an empty or hidden badge, so the data must
        // hold unread messages and the badge must be visible.
        assertFalse(unread == 0);
        assertTrue(badge.isShown());
    }
}
