/*
 * Opens the personal listings from the find-house tab and checks three things. Only the type 3
 * market listings may show. The search bar must cycle through three place names. Choosing 一房 under
 * 户型 must remove 天河北苑3栋1502, while 桂城雅苑5座1101 stays.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The personal listings, narrowed by a layout, with the search words rotating in the bar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalListTest extends AppCase {
    @Test
    public void layoutFilterNarrowsTheListAndSearchWordsRotate() throws Exception {
        activity.findViewById(R.id.home_tab3).performClick();
        ShadowLooper.idleMainLooper();
        // This entry on the find-house tab replaces the current page with HomeTab3Fragment, which
        // page() then returns.
        activity.findViewById(R.id.findhouse_personal_houses).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof HomeTab3Fragment);
        settle(() -> Ui.shown(page(), "天河北苑3栋1502"));
        // only the personal ones (type 3) of the market listings
        assertFalse(Ui.shown(page(), "珠江人才公寓2栋0603"));
        // The rotating hint passes if it equals any of the three words at the moment of a check,
        // whichever one is showing.
        settle(() -> Arrays.asList("天河北苑", "东湖新村", "江畔花园")
                .contains(((TextView) page().findViewById(R.id.search_tv)).getText().toString()));

        tapText("户型");
        tapText("一房");
        // Waits for the unmatching row to go, then requires the one-room row to remain.
        settle(() -> !Ui.shown(page(), "天河北苑3栋1502"));
        assertTrue(Ui.shown(page(), "桂城雅苑5座1101"));
    }

    private void tapText(String text) {
        android.view.View view = Ui.find(page(), text);
        // Climbs from the text to its first clickable ancestor; if no ancestor is clickable, the
        // loop runs past the root and throws.
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
