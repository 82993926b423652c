package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.detail.HomeNumFragment;
import com.zaldenix.rent.biz.reserve.ReserveTimeFragment;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Jobs D1, D2 and D4: listing details opened from the home tab, and following a listing. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppCase {
    @Test
    public void businessDetailFromHomeAndFollowUnfollow() throws Exception {
        // logged in as LoginPresenter leaves it: the phone is what the follow calls send
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        String name = server.store().find("sywy", "id", "SY001").get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailBusinessFragment
                && name.equals(text(R.id.tv_name)) && "关注".equals(text(R.id.favorite_tv)));
        assertEquals(server.store().find("sywy", "id", "SY001").get("address").getAsString(), text(R.id.tv_address));

        page().findViewById(R.id.favorite_ll).performClick();
        settle(() -> "已关注".equals(text(R.id.favorite_tv)));
        assertNotNull(server.store().find("favorites", "fyid", "SY001"));
        ShadowLooper.idleMainLooper();
        page().findViewById(R.id.favorite_ll).performClick();
        settle(() -> "关注".equals(text(R.id.favorite_tv)));
        assertNull(server.store().find("favorites", "fyid", "SY001"));
    }

    @Test
    public void policyDetailFromHome() throws Exception {
        String name = server.store().find("gzf", "id", "GZF001").get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailPolicyFragment && name.equals(text(R.id.tv_detail_name)));
        assertEquals("36 套", text(R.id.tv_detail_num));
    }

    /** Job D7: a policy listing's floors, the first floor's rooms, then another floor's. */
    @Test
    public void roomsByFloor() throws Exception {
        HomeNumFragment.add(activity, "GZF001");
        settle(() -> find(page(), "101") != null && find(page(), "102") != null && find(page(), "2") != null);
        assertEquals("52 ㎡", ((TextView) ((View) find(page(), "102").getParent()).findViewById(R.id.size_tv)).getText().toString());
        tapText("2");
        settle(() -> find(page(), "201") != null && find(page(), "101") == null);
    }

    /** Job D8: a viewing time and the wish are booked for the logged-in user. */
    @Test
    public void bookViewingTime() throws Exception {
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", "张三");
        ReserveTimeFragment.add(activity, "GZF001", "芳村花园公租房");
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.type_edit)).setText("一房一厅");
        ((EditText) page().findViewById(R.id.hope_edit)).setText("中层朝南");
        for (int id : new int[]{R.id.reserve_ll, R.id.hope_ll}) {
            page().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            for (int picker = 0; picker < 2; picker++) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        page().findViewById(R.id.commit_btn).performClick();
        ShadowLooper.idleMainLooper();
        settle(() -> server.store().find("reservations", "fyId", "GZF001") != null);
        assertEquals("中层朝南", server.store().find("reservations", "fyId", "GZF001").get("remarks").getAsString());
        assertEquals("13800000001", server.store().find("reservations", "fyId", "GZF001").get("phone").getAsString());
    }

    private void tapText(String text) throws InterruptedException {
        settle(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }


    private String text(int id) {
        View view = page() == null ? null : page().findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
