/*
 * Exercises the settings page as U0001. The avatar is set by feeding a picker result straight into
 * the fragment, and the real-name and cancellation entries open web pages. Logging out and
 * cancelling the account are checked through the shared preferences. The avatar path is stored
 * under the phone number as its key, so log out keeps it and cancellation clears it.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.InfoFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Settings — avatar, the real-name page, log out and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest extends SessionCase {

    @Test
    public void avatarRealNamePageAndLogOut() throws Exception {
        logIn("U0001");
        InfoFragment.add(activity);
        idle();
        chooseAvatar("/sdcard/avatar.png");
        // The avatar is saved in preferences with the user's phone number as the key.
        assertEquals("/sdcard/avatar.png", pref("13800000001"));

        click(activity.findViewById(R.id.validate_sv));
        // Either the web page opens at once or a confirmation comes first, so both outcomes end
        // the wait.
        settle("real-name page", () -> current() instanceof WebViewFragment || confirmShown());
        // Accepts the confirmation when one appeared, and that opens the web page.
        if (confirmShown()) {
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertTrue(current() instanceof WebViewFragment);
        // The fragment's arguments carry the real-name URL with this user's id.
        assertTrue(current().getArguments().toString().contains("account/realname?usrId=U0001"));
        activity.onBackPressed();
        idle();

        click(activity.findViewById(R.id.logout_btn));
        // Logout asks for confirmation, and the positive button carries it out.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(!(current() instanceof InfoFragment));
        assertEquals("", pref("key_phone"));
        assertEquals("", pref("key_usrid"));
        // Logout clears the session keys but leaves the avatar entry.
        assertEquals("/sdcard/avatar.png", pref("13800000001"));
    }

    @Test
    public void cancellationForgetsTheAvatar() throws Exception {
        logIn("U0001");
        InfoFragment.add(activity);
        idle();
        chooseAvatar("/sdcard/avatar.png");
        click(activity.findViewById(R.id.cancellation_sv));
        // Cancellation opens its web page with no confirmation, clears the phone and removes the
        // avatar entry.
        assertTrue(current() instanceof WebViewFragment);
        assertEquals("", pref("key_phone"));
        assertEquals("", pref("13800000001"));
    }

    private void chooseAvatar(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Builds the picker's result intent with PictureSelector and passes it to the current
        // fragment's onActivityResult with request code 188 and RESULT_OK, so the picker screen
        // never runs.
        current().onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        idle();
    }

    /**
     * Checks isShowing as well as the type, so a confirmation that was already dismissed does not
     * count.
     */
    private static boolean confirmShown() {
        // the request's loading dialog shows first; the confirmation is an AlertDialog
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String pref(String key) {
        // Reads a string preference with "" as the default, so a removed key and an empty value
        // compare the same.
        return (String) SharedPreferencesUtils.getParam(App.getAppContext(), key, "");
    }
}
