/*
 * Drives the mine tab's presenter directly, checking the face-test flow against the test server.
 * The presenter is pulled out of the tab fragment by reflection. Asking for a record must bring up
 * the face-test recommend dialog. Saving a passing result must then show the success toast and
 * leave a face_tests row for U0001 with flag "1" and faceId FACE01.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.home.mvp.HomeTab5Presenter;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's face-test record, asked for and saved through its presenter. */
@RunWith(RobolectricTestRunner.class)
public class FaceTestRecordTest extends AppCase {
    @Test
    public void noRecordPromptsAndASavedPassIsKept() throws Exception {
        // The user id is stored before any presenter call, and the assertions below look up the
        // server row by this same id.
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", "U0001");
        HomeTab5Presenter presenter = null;
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTab5Fragment) {
                // mPresenter is declared on BaseFragment rather than the tab class, so it is read
                // through that class; if no HomeTab5Fragment is a child of the home page,
                // presenter stays null and the next call throws.
                java.lang.reflect.Field field = com.zaldenix.rent.base.BaseFragment.class.getDeclaredField("mPresenter");
                field.setAccessible(true);
                presenter = (HomeTab5Presenter) field.get(f);
            }
        }
        presenter.onFaceTestGet(true);
        String prompt = activity.getString(com.zaldenix.rent.R.string.home_face_test_recommend);
        // Waits until the latest dialog's window shows the recommend text taken from the string
        // resource.
        settle(() -> ShadowDialog.getLatestDialog() != null
                && Ui.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prompt));

        presenter.onFaceTestSave("FACE01", "", "110101199001011234", true);
        settle(() -> "人脸认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved row is found by the user id set above; flag "1" marks the pass sent as true.
        assertEquals("1", server.store().find("face_tests", "userId", "U0001").get("flag").getAsString());
        assertTrue(server.store().find("face_tests", "userId", "U0001").get("faceId").getAsString().equals("FACE01"));
    }
}
