/*
 * Checks the two version dialogs the app raises from the server's version entries. On the first
 * start, the entry whose iosAndroid is all gives a reminder whose content must equal that entry's
 * updateContent, and the reminder's action opens a WebViewFragment. The test then puts a forced
 * android release at the head of app_versions and starts a second MainActivity. That activity's
 * dialog must be a plain AlertDialog whose positive button starts an ACTION_VIEW intent to the
 * download address and finishes the activity.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home data carries the version entries; a newer android version asks to update. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends AppCase {

    @Test
    public void sameVersionShowsTheReminderAndNewerForcedVersionUpdatesAndExits() throws Exception {
        // The reminder is not shown at once after startup, so settle waits until a dialog exists
        // and is showing.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        String notice = server.store().find("app_versions", "iosAndroid", "all").get("updateContent").getAsString();
        assertEquals(notice, ((TextView) reminder.findViewById(R.id.tv_dialogContent)).getText().toString());
        reminder.findViewById(R.id.tv_dialogInto).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);

        // the server publishes a forced update; the next start of the app asks for it
        JsonObject release = new JsonObject();
        release.addProperty("id", "V010");
        release.addProperty("versionNum", "1.2.0");
        release.addProperty("updateContent", "必须更新后才能继续使用");
        release.addProperty("url", "https://www.rental.example/download/app-1.2.0.apk");
        release.addProperty("isupdate", 1);
        release.addProperty("iosAndroid", "android");
        // Inserted at index 0, ahead of the rows already in app_versions; isupdate 1 marks the
        // release as forced.
        server.store().table("app_versions").add(0, release);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first activity's reminder may still be the latest dialog, so the wait also requires
        // that tv_dialogContent is missing, which separates the plain AlertDialog from the
        // reminder's custom layout.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogContent) == null);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("必须更新后才能继续使用", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The intent started from the new activity by the positive button is read back;
        // isFinishing then confirms the app closes instead of going on.
        Intent download = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.rental.example/download/app-1.2.0.apk", download.getDataString());
        assertTrue(next.isFinishing());
    }
}
