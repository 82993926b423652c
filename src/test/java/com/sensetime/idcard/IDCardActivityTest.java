/*
 * Runs the ID-card scan activity in front mode with a back camera registered and the card text
 * supplied as system properties, which ShadowIDCardRecognizer reads. It feeds preview frames until
 * the activity finishes and checks that it ends with RESULT_AUTHENTICATION_FAILED. The properties
 * are process-wide, so the @After method clears each one and later tests do not see a card. The
 * preview is started by calling surfaceCreated by hand before any frame is delivered.
 */
package com.sensetime.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.sensetime.card.CardActivity;
import com.sensetime.card.CardScanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The ID-card scan screen, up to its activation service's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.sensetime.card.CardRecognizer", "com.sensetime.idcard.IDCardRecognizer"},
        shadows = ShadowIDCardRecognizer.class)
public class IDCardActivityTest {

    // Pairs of system property name and value; the names must match the ones the shadow reads for
    // the front side.
    private static final String[][] CARD_FRONT = {
            {"stub.ocr.front.name", "张三"},
            {"stub.ocr.front.sex", "男"},
            {"stub.ocr.front.nation", "汉"},
            {"stub.ocr.front.birth", "19900102"},
            {"stub.ocr.front.address", "北京市东城区景山前街4号"},
            {"stub.ocr.front.idnum", "110101199001020011"},
    };

    @After
    public void takeTheCardAway() {
        for (String[] field : CARD_FRONT) {
            System.clearProperty(field[0]);
        }
    }

    @Test
    public void scanStopsAtTheActivationRefusal() throws InterruptedException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers camera 0 in Robolectric's camera list as back-facing with a 90 degree
        // orientation, for the activity to find.
        ShadowCamera.addCameraInfo(0, back);
        for (String[] field : CARD_FRONT) {
            System.setProperty(field[0], field[1]);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDCardActivity.class)
                .putExtra(IDCardActivity.EXTRA_RECOGNIZE_MODE, IDCardRecognizer.Mode.FRONT)
                .putExtra(CardActivity.EXTRA_SCAN_TIPS, "请将身份证人像面放入框内");
        IDCardActivity activity = Robolectric.buildActivity(IDCardActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        // The preview surface appears (frame id 1 holds the Preview, which holds the SurfaceView).
        CardScanner scanner = ReflectionHelpers.getField(activity, "mCardScanner");
        ViewGroup preview = (ViewGroup) ((ViewGroup) activity.findViewById(1)).getChildAt(0);
        scanner.surfaceCreated(((SurfaceView) preview.getChildAt(0)).getHolder());
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());

        // The camera delivers frames of the card until the screen ends.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The buffer is sized to the camera's preview size as 4:2:0 YUV and filled with the mid
        // value 128.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // A frame is pushed every 50 ms for up to 10 seconds, and the loop stops as soon as the
        // activity finishes; if the deadline passes first, the assertion below fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(50);
        }

        assertTrue(activity.isFinishing());
        assertEquals(CardActivity.RESULT_AUTHENTICATION_FAILED, shadowOf(activity).getResultCode());
    }
}
