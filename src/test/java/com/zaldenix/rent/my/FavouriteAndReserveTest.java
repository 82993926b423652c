/*
 * Runs the favourites and reservation pages as U0001 and checks that cancelling a row removes it
 * from the screen and changes the server's store. Rows are found by their visible text and climbed
 * to the RecyclerView item, whose cancel button is clicked. settle then waits for the server's
 * reply to redraw the list.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.my.MyFavoriteFragment;
import com.zaldenix.rent.biz.my.MyReserveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My favourites and my viewing reservations, each opened and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteAndReserveTest extends SessionCase {

    @Test
    public void favouriteIsOpenedAndCancelled() throws Exception {
        logIn("U0001");
        MyFavoriteFragment.add(activity);
        idle();
        View page = current().getView();
        settle("favourites listed", () -> shown(page, "人民中路临街商铺") != null);
        assertNotNull(shown(page, "芳村花园公租房"));

        tapText("人民中路临街商铺");
        assertTrue(current() instanceof DetailBusinessFragment);
        activity.onBackPressed();
        idle();

        // The cancel button is looked up within the row, because every row has a button with the
        // same id.
        click(row(page, "芳村花园公租房").findViewById(R.id.cancel_btn));
        settle("cancelled", () -> shown(page, "芳村花园公租房") == null);
        // Row FV0001 is deleted from the server table, not only hidden on screen.
        assertNull(server.store().find("favorites", "id", "FV0001"));
        assertNotNull(shown(page, "人民中路临街商铺"));
    }

    /** The user cancels two favourites before the first reply comes: just those two rows go. */
    @Test
    public void twoQuickCancelsRemoveTheirOwnRows() throws Exception {
        // Adds a third favourite by copying FV0002 with a new id and listing, so one row is left
        // after two cancels; deepCopy keeps the original row unchanged.
        JsonObject third = server.store().find("favorites", "id", "FV0002").deepCopy();
        third.addProperty("id", "FV0003");
        third.addProperty("fyid", "SY002");
        server.store().table("favorites").add(third);
        logIn("U0001");
        MyFavoriteFragment.add(activity);
        idle();
        View page = current().getView();
        settle("favourites listed", () -> shown(page, "人民中路临街商铺") != null);

        // Both clicks go out without idling, so the second cancel is sent before the first reply
        // is handled; each reply must remove only its own row.
        row(page, "芳村花园公租房").findViewById(R.id.cancel_btn).performClick();
        row(page, "人民中路临街商铺").findViewById(R.id.cancel_btn).performClick();
        settle("both cancelled rows gone",
                () -> shown(page, "芳村花园公租房") == null && shown(page, "人民中路临街商铺") == null);
        assertNotNull(shown(page, "珠江新城写字楼1205室"));
        // FV0003 is still on the server, which shows the two cancels touched only their own rows.
        assertNotNull(server.store().find("favorites", "id", "FV0003"));
    }

    @Test
    public void reservationIsCancelled() throws Exception {
        logIn("U0001");
        MyReserveFragment.add(activity);
        idle();
        View page = current().getView();
        // The count line is the wait condition because it changes only after a reply; it goes from
        // 2 to 1 when the cancel goes through.
        settle("reservations listed", () -> shown(page, "共有2条预约") != null);
        // The shop name is read from the sywy table, so the test follows the store's data instead
        // of repeating it.
        String shop = server.store().find("sywy", "id", "SY001").get("name").getAsString();
        click(row(page, shop).findViewById(R.id.cancel_btn));
        settle("cancelled", () -> shown(page, "共有1条预约") != null);
        assertNull(shown(page, shop));
        // Cancelling sets the reservation's state to "2" on the server rather than deleting the
        // row.
        assertEquals("2", server.store().find("reserves", "id", "RS0001").get("state").getAsString());
    }

    /**
     * Climbs from the view showing the text to the ancestor that is a direct RecyclerView child,
     * which is the whole item; the text must be shown inside a RecyclerView.
     */
    private static View row(View page, String text) {
        View view = shown(page, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
