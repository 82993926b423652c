/*
 * Opens the map through the home tab's public rental entry and checks the markers against the gzf
 * table. The map view should hold one child per placed listing, and a marker click adds a pop-up
 * as its last child. The pop-up shows the row's name, address and unit count, and opens
 * DetailPolicyFragment with the row's id. A second test puts a row with zero coordinates first. It
 * expects that row to get no marker, so marker indexes shift by one against the table.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.home.HomeTab1Fragment;
import com.zaldenix.rent.biz.home.PolicyMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The public rental housing on the map; a marker shows its pop-up, whose detail opens the listing. */
@RunWith(RobolectricTestRunner.class)
public class PolicyMapTest extends AppCase {

    @Test
    public void markerShowsItsListingAndOpensTheDetail() throws Exception {
        MapView map = openMap();
        int rows = server.store().table("gzf").size();
        // Child count equal to the row count means every row has a marker and no pop-up is open
        // yet.
        settle(() -> map.getChildCount() == rows);

        // Marker 1 stands for table row 1, so the check relies on markers following table order.
        map.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        JsonObject second = server.store().table("gzf").get(1);
        // After the click, the pop-up is the map's last child.
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals(second.get("name").getAsString(), text(window, R.id.name_tv));
        assertEquals(second.get("address").getAsString(), text(window, R.id.area_tv));
        // The count shows as the number in parentheses followed by 套; e.g. number 12 reads (12套).
        assertEquals("(" + second.get("number").getAsString() + "套)", text(window, R.id.num_tv));
        window.findViewById(R.id.detail_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof DetailPolicyFragment);
        // The detail page must receive the clicked row's id under DetailPolicyFragment.KEY_ID.
        assertEquals(second.get("id").getAsString(), activity.getCurrentFragment().getArguments().getString(DetailPolicyFragment.KEY_ID));
    }

    /** A listing the server has no point for gets no marker; the others keep their own listing. */
    @Test
    public void listingWithoutPointGetsNoMarker() throws Exception {
        // A copy of the first row with a new id and name, so it cannot be confused with the placed
        // rows.
        JsonObject unplaced = server.store().table("gzf").get(0).deepCopy();
        unplaced.addProperty("id", "GZF900");
        unplaced.addProperty("name", "待定位公租房");
        // Zero latitude and longitude stand for a listing the server gives no point.
        unplaced.addProperty("latitude", 0);
        unplaced.addProperty("longitude", 0);
        // Inserting at index 0 puts the unplaced row before all the others.
        server.store().table("gzf").add(0, unplaced);
        MapView map = openMap();
        // One fewer marker than rows; e.g. 4 rows with the unplaced one give 3 markers.
        int placed = server.store().table("gzf").size() - 1;
        settle(() -> map.getChildCount() == placed);

        // Marker 0 now belongs to table row 1, the first placed listing, which is the name the
        // check expects.
        map.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View window = map.getChildAt(map.getChildCount() - 1);
        assertEquals(server.store().table("gzf").get(1).get("name").getAsString(), text(window, R.id.name_tv));
    }

    /** From the home tab: public rental housing, its map button, then the map's entry button. */
    private MapView openMap() throws Exception {
        // The public rental button lives on the home tab's child fragment, so the home page's
        // children are searched for it.
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTab1Fragment) {
                f.getView().findViewById(R.id.policy_more_img).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        page().findViewById(R.id.map_img).performClick();
        ShadowLooper.idleMainLooper();
        // The entry button on the intermediate page is what opens PolicyMapFragment, as the
        // assertion below requires.
        page().findViewById(R.id.enter_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof PolicyMapFragment);
        return page().findViewById(R.id.map_view);
    }

    /**
     * Reads the text of a TextView found by id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
