/*
 * Runs real-name verification end to end without AppCase. setUp starts a stub server, points the
 * app at it through a system property and builds MainActivity; tearDown clears every property the
 * tests set and stops the server. submitCardAndFace writes the login state and cached user, feeds
 * the camera and OCR through stub system properties, grants the camera, then taps both card images
 * and next. One test expects the server and the cached user to reach status "4". The other
 * overrides the face-check route with a refusal and expects status "1" and the form to stay.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.real.RealNameCompleteFragment;
import com.zaldenix.rent.biz.real.RealNameFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Reply;
import server.StubServer;

/** ID card read by OCR, checked by the server, face check, the user is then verified. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * Every stub input that submitCardAndFace or a test sets; tearDown clears each one, so no
     * later test sees them.
     */
    private static final String[] INPUTS = {"stub.ocr.front.image", "stub.ocr.front.name", "stub.ocr.front.idnum",
            "stub.ocr.back.image", "stub.ocr.back.validdate", "stub.face.image"};
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        // The server address is set before MainActivity is built, so the activity's setup already
        // sees it.
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (String key : INPUTS) {
            System.clearProperty(key);
        }
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    @Test
    public void cardAndFaceMakeTheUserVerified() throws Exception {
        submitCardAndFace();
        // Both the screen and the stored user must change. settle is called statically on AppCase
        // because this class does not extend it.
        AppCase.settle(() -> activity.getCurrentFragment() instanceof RealNameCompleteFragment
                && "4".equals(server.store().find("users", "usrId", "U0001").get("usrStcd").getAsString()));
        assertEquals("4", CacheHelper.getUser().usrStcd);
    }

    /** The server refuses the face check: the user stays unverified on the form and sees why. */
    @Test
    public void refusedFaceCheckLeavesTheUserUnverified() throws Exception {
        // The override returns an envelope carrying a failure code and message, so only the face
        // check is refused and the rest of the flow is unchanged.
        server.routes().on("zjzl/GKUser/brushFaceAuthenticationC", (request, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("SUCCESS", "false");
            data.addProperty("ERRORMSG", "人脸认证未通过");
            return Reply.envelope("0000000005", "人脸认证未通过", data);
        });
        submitCardAndFace();
        // The wait ends on either outcome, so the assertions below fail plainly if the complete
        // page appears instead of the toast.
        AppCase.settle(() -> "人脸认证未通过".equals(ShadowToast.getTextOfLatestToast())
                || activity.getCurrentFragment() instanceof RealNameCompleteFragment);
        // Neither the saved status nor the cached user may read "4"; the cached user keeps the "1"
        // written in submitCardAndFace.
        assertNotEquals("4", SharedPreferencesUtils.getParam(App.getAppContext(), "key_usrstcd", ""));
        assertEquals("1", CacheHelper.getUser().usrStcd);
        assertTrue(activity.getCurrentFragment() instanceof RealNameFragment);
    }

    /** Logged in as user U0001 (not yet verified), the camera reads 张三's card and face, next is tapped. */
    private void submitCardAndFace() throws Exception {
        // logged in as LoginPresenter leaves it (user U0001, not yet verified)
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        // The password is saved AES-encoded through AESUtils, in the form the app stores it.
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", AESUtils.enCode("Test1234"));
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", "U0001");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", "PF0001");
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.usrId = "U0001";
        user.usrStcd = "1";
        // The cached user starts at status "1", so the refusal test can check that it stays
        // unchanged.
        CacheHelper.putUser(user);
        CacheHelper.putPhone("13800000001");
        // what the camera reads
        String photo = new File("stubs/server/data/files/house1.png").getAbsolutePath();
        System.setProperty("stub.ocr.front.image", photo);
        System.setProperty("stub.ocr.front.name", "张三");
        System.setProperty("stub.ocr.front.idnum", "110101199001011234");
        System.setProperty("stub.ocr.back.image", photo);
        System.setProperty("stub.ocr.back.validdate", "2015.06.01-2035.06.01");
        System.setProperty("stub.face.image", photo);
        // Camera permission is granted in advance, so tapping the card images reaches the stubbed
        // capture without a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        RealNameFragment.add(activity);
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.front_img, R.id.back_img}) {
            activity.getCurrentFragment().getView().findViewById(id).performClick();
            // The short sleep before idling leaves time for the capture result to be posted.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        // Next is tapped without waiting here; each test waits for its own outcome afterwards.
        activity.getCurrentFragment().getView().findViewById(R.id.next_btn).performClick();
    }
}
