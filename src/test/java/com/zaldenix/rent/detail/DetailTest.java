/*
 * Drives listing screens from the home tab of an AppCase activity against the stub server.
 * Expected names and fields are read from server.store() instead of being hard-coded, so the
 * assertions follow the seeded data. Tests either tap a listing's name through tapText or add a
 * fragment directly, then use settle to wait for the page and its loaded text. Follow and booking
 * calls need a logged-in phone, which those tests write into shared preferences first. Both find
 * helpers walk the view tree depth-first and return the first shown match.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailMarketFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.detail.HomeNumFragment;
import com.zaldenix.rent.biz.detail.PhotoFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Listing details opened from the home tab, following, sharing, photos and viewings. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppCase {
    @Test
    public void businessDetailFromHomeAndFollowUnfollow() throws Exception {
        // logged in as LoginPresenter leaves it: the phone is what the follow calls send
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        // The name is read from the store, so the tap finds whatever label the seed gives this
        // listing.
        String name = server.store().find("sywy", "id", "SY002").get("name").getAsString();
        tapText(name);
        // Waiting for favorite_tv to show the unfollowed label means the page has bound its data
        // before anything is checked.
        settle(() -> activity.getCurrentFragment() instanceof DetailBusinessFragment
                && name.equals(text(R.id.tv_name)) && "关注".equals(text(R.id.favorite_tv)));
        assertEquals(server.store().find("sywy", "id", "SY002").get("address").getAsString(), text(R.id.tv_address));
        // the page then asks whether it is followed; a follow tapped before that answer is undone by it
        settle(() -> server.answered().contains("zjzl/a/app/getMyFavorites"));
        // The favorites query has reached the server, but its reply may still be on the way back.
        // The short sleep and idle let the page apply that reply before the follow tap.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        // Following creates a favorites row keyed by the listing id, and unfollowing below removes
        // it, so the label and the store are checked together.
        page().findViewById(R.id.favorite_ll).performClick();
        settle(() -> "已关注".equals(text(R.id.favorite_tv)));
        assertNotNull(server.store().find("favorites", "fyid", "SY002"));
        // Drains the looper after the follow, so the next tap sees the updated state.
        ShadowLooper.idleMainLooper();
        page().findViewById(R.id.favorite_ll).performClick();
        settle(() -> "关注".equals(text(R.id.favorite_tv)));
        assertNull(server.store().find("favorites", "fyid", "SY002"));
    }

    @Test
    public void policyDetailFromHome() throws Exception {
        String name = server.store().find("gzf", "id", "GZF001").get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailPolicyFragment && name.equals(text(R.id.tv_detail_name)));
        assertEquals("36 套", text(R.id.tv_detail_num));
    }

    /** A policy listing the server sends with empty coordinates still opens and shows its name. */
    @Test
    public void policyDetailWithoutCoordinates() throws Exception {
        JsonObject listing = server.store().find("gzf", "id", "GZF001");
        // Empty strings, not removed fields, reproduce a server row with blank coordinates.
        listing.addProperty("latitude", "");
        listing.addProperty("longitude", "");
        String name = listing.get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailPolicyFragment && name.equals(text(R.id.tv_detail_name)));
        // An extra idle lets deferred work on the page run, so a hidden name would show up before
        // the assertions.
        ShadowLooper.idleMainLooper();
        assertTrue("the page shows no name", page().findViewById(R.id.tv_detail_name).isShown());
        assertEquals("36 套", text(R.id.tv_detail_num));
    }

    /** A market listing opened from the market list, its details and its call button. */
    @Test
    public void marketDetailFromListAndCall() throws Exception {
        // This image opens the list that holds market listing SC001.
        activity.findViewById(R.id.sywy_img).performClick();
        ShadowLooper.idleMainLooper();
        String name = server.store().find("sc_houses", "id", "SC001").get("name").getAsString();
        tapText(name);
        // The market page shows the name joined to the layout with a middle dot.
        settle(() -> activity.getCurrentFragment() instanceof DetailMarketFragment
                && (name + "·两房一厅").equals(text(R.id.tv_name)));
        assertEquals("15/28", text(R.id.layer_tv));
        assertEquals("南", text(R.id.cx_tv));

        page().findViewById(R.id.phone_ll).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("tel:020-55504001"), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** A listing's link shared from its detail page through the share board. */
    @Test
    public void shareBusinessListing() throws Exception {
        String name = server.store().find("sywy", "id", "SY002").get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailBusinessFragment && name.equals(text(R.id.tv_name)));
        page().findViewById(R.id.right_img).performClick();
        ShadowLooper.idleMainLooper();
        // The share board is a platform AlertDialog list. performItemClick on row 0 fires the same
        // listener a tap would.
        android.widget.ListView platforms = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

    /** A listing's photo full screen, with its place in the set; a tap closes it. */
    @Test
    public void photoFullScreen() throws Exception {
        String name = server.store().find("sywy", "id", "SY002").get("name").getAsString();
        tapText(name);
        settle(() -> activity.getCurrentFragment() instanceof DetailBusinessFragment && name.equals(text(R.id.tv_name)));
        ViewGroup pager = page().findViewById(R.id.ultra_viewpager);
        // Pager images appear only after the photos load, so the test waits for a shown ImageView
        // inside the pager.
        settle(() -> find(pager, ImageView.class) != null);
        find(pager, ImageView.class).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof PhotoFragment);
        // The indicator reads position over total, here the first of one photo.
        assertEquals("1/1", text(R.id.indicate_tv));
    }

    /** A policy listing's floors, the first floor's rooms, then another floor's. */
    @Test
    public void roomsByFloor() throws Exception {
        // Opened directly with the listing id; the wait needs the first floor's rooms and the tab
        // for floor 2.
        HomeNumFragment.add(activity, "GZF001");
        settle(() -> find(page(), "101") != null && find(page(), "102") != null && find(page(), "2") != null);
        // The size sits in the same row as the room number, so it is read from the number's
        // parent.
        assertEquals("52 ㎡", ((TextView) ((View) find(page(), "102").getParent()).findViewById(R.id.size_tv)).getText().toString());
        tapText("2");
        // Rooms 101 and 102 disappearing shows that the list was replaced, not appended to.
        settle(() -> find(page(), "201") != null && find(page(), "101") == null);
    }

    /** A viewing time and the wish are booked for the logged-in user. */
    @Test
    public void bookViewingTime() throws Exception {
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000001");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", "张三");
        ReserveTimeFragment.add(activity, "GZF001", "芳村花园公租房");
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.type_edit)).setText("一房一厅");
        ((EditText) page().findViewById(R.id.hope_edit)).setText("中层朝南");
        // Each of the two rows opens two pickers in turn. Confirming each with its defaults fills
        // the time and the wish, four dialogs in all.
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
        // The booking is written by a network call, so the test waits for the row keyed by the
        // listing id.
        settle(() -> server.store().find("reservations", "fyId", "GZF001") != null);
        assertEquals("中层朝南", server.store().find("reservations", "fyId", "GZF001").get("remarks").getAsString());
        assertEquals("13800000001", server.store().find("reservations", "fyId", "GZF001").get("phone").getAsString());
    }

    /**
     * Labels often sit inside a clickable row, so after finding the shown text, the loop climbs to
     * the nearest clickable ancestor and clicks that.
     */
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
        // Returns null when there is no page yet, or when the id is not a TextView, so settle
        // conditions can be polled without throwing.
        View view = page() == null ? null : page().findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Searches depth-first in child order and skips hidden views. Returns the first shown view of
     * the type, or null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, so a search for "2" finds the floor tab and never room
     * "201".
     */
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
