/*
 * Stores two viewed listings through RecordListingHelper, opens the history page as U0001, removes
 * one row and checks that the stored history keeps only the other. The stored list is read after
 * leaving the page, so the removal must be saved, not only hidden on screen.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.biz.my.MyRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The viewing history lists the listings seen and forgets a removed one. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends SessionCase {

    @Test
    public void viewedListingsAreShownAndRemoved() throws Exception {
        logIn("U0001");
        // Both entries, SY001 and GZF001, are stored before the page opens, so the page reads them
        // when it is created.
        RecordListingHelper.setListing(activity, RecordListingHelper.build("SY001", "files/shop1.png",
                "人民中路临街商铺", "86.5", "越秀区人民中路318号首层", "8600", 1));
        RecordListingHelper.setListing(activity, RecordListingHelper.build("GZF001", "files/house1.png",
                "东山花园公租房", "62.5", "越秀区东山路12号", "1250", 2));
        MyRecordFragment.add(activity);
        idle();
        View page = current().getView();
        settle("history shown", () -> shown(page, "人民中路临街商铺") != null);
        assertNotNull(shown(page, "东山花园公租房"));
        View row = shown(page, "东山花园公租房");
        // Walks up to the RecyclerView item so the cancel button of that row is the one clicked.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.cancel_btn));
        settle("removed", () -> shown(page, "东山花园公租房") == null);
        // Leaves the page before reading the stored list back.
        activity.onBackPressed();
        idle();
        assertEquals(1, RecordListingHelper.getListing(activity).size());
        assertEquals("SY001", RecordListingHelper.getListing(activity).get(0).id);
    }
}
