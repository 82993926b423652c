package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.YqsbFragment;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** With a user logged in, the home data is followed by the entry/exit registration prompt. */
@RunWith(RobolectricTestRunner.class)
public class CzrPromptTest extends AppCase {
    private static final String PROMPT_START = "尊敬的租户";

    @Test
    public void loggedInUserWithoutConfirmedRecordIsAskedAndGoesToRegister() throws Exception {
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000002");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((AppCompatCheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);

        // the next start loads the home data for the user, whose record is not yet confirmed
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> prompt() != null);
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(next.getCurrentFragment() instanceof YqsbFragment);

        // once the property company confirms it, the start asks no more
        server.store().find("czr_infos", "lxdh", "13800000002").addProperty("wyqrzt", "1");
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home data of this start has come (its friendly reminder shows); then its query
        settle(() -> ShadowDialog.getShownDialogs().size() > shown);
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(null, prompt());
        assertTrue(third.getCurrentFragment() instanceof HomeFragment);
    }

    /** The showing registration prompt, if any. */
    private static AlertDialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                android.widget.TextView message = dialog.findViewById(android.R.id.message);
                if (message != null && message.getText().toString().startsWith(PROMPT_START)) {
                    return (AlertDialog) dialog;
                }
            }
        }
        return null;
    }
}
