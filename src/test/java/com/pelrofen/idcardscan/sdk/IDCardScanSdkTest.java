/*
 * Drives the ID-card scan activity under Robolectric through InitTask with a fresh AdapterSDK. It
 * checks that the screen finishes cancelled with a nonzero error code, and that border detection
 * on an empty frame then returns null. Running the task on a same-thread executor and then idling
 * the main looper makes the whole flow synchronous.
 */
package com.pelrofen.idcardscan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelrofen.idcardscan.sdk.key.AdapterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The ID-card recognition API stops at its app-key licence. */
@RunWith(RobolectricTestRunner.class)
public class IDCardScanSdkTest {

    @Test
    public void scanScreenEndsWithTheLicenceRefusal() {
        ISCardScanActivity activity = Robolectric.buildActivity(ISCardScanActivity.class).setup().get();
        activity.sdk = new AdapterSDK();

        new InitTask(activity, "an-authorisation-key").executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertNotEquals(0, shadow.getResultIntent().getIntExtra("EXTRA_KEY_RESULT_ERROR_CODE", 0));
        // The engine was never started, so border detection finds nothing.
        int width = 64;
        int height = 48;
        // The frame is sized as 4:2:0 YUV, width*height*3/2 bytes: 64*48*3/2 = 4608 bytes, all
        // zero.
        assertNull(activity.sdk.detectBorder(new byte[width * height * 3 / 2], width, height,
                0, 0, width, height));
    }
}
