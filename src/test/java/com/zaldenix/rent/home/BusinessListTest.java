package com.zaldenix.rent.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.home.HomeTab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The business listings, narrowed by type; a row opens its detail. The screen has no add: pushed as a page. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest extends AppCase {
    @Test
    public void typeFilterNarrowsAndRowOpensDetail() throws Exception {
        activity.addFragment(new HomeTab4Fragment());
        ShadowLooper.idleMainLooper();
        // written as a tab page, it loads on its first visible hint or on a filter
        tapText("房源类型");
        tapText("写字楼");
        settle(() -> Ui.shown(page(), "珠江新城写字楼1205室"));
        assertFalse(Ui.shown(page(), "人民中路临街商铺"));
        tapText("珠江新城写字楼1205室");
        assertTrue(activity.getCurrentFragment() instanceof DetailBusinessFragment);
        assertFalse(activity.getCurrentFragment() instanceof HomeTab4Fragment);
    }

    private void tapText(String text) {
        android.view.View view = Ui.find(page(), text);
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
