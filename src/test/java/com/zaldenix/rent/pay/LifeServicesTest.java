/*
 * Checks two service menus. A shop entry of the home-life list opens a web page titled like the
 * entry and loading its menu URL, and a living-payment entry shows a coming-soon dialog. The
 * expected title and URL come from ListConstant rather than being typed here, so the test follows
 * the list's contents.
 */
package com.zaldenix.rent.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.service.JjfwFragment;
import com.zaldenix.rent.biz.service.LivingPaymentFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home-life shop links and the living-payment menu. */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest extends PayTestBase {

    @Test
    public void aShopLinkOpensItsPage() throws Exception {
        openTile(R.string.fun_tenant_jjfw);
        JjfwFragment menu = (JjfwFragment) activity.getCurrentFragment();
        RecyclerView list = menu.getView().findViewById(R.id.recyclerView);
        // Entry 2 of the list is used: its title text finds the row, and its URL is what the web
        // view must have loaded last.
        ItemFunction shop = (ItemFunction) ListConstant.getListJjfw().get(2);
        String title = activity.getString(shop.getFunTitleId());
        settle(() -> find(list, title) != null);
        tap(find(list, title));
        settle(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) activity.getCurrentFragment();
        assertEquals(title, ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.getView().findViewById(R.id.web_view);
        // Robolectric's shadow records the last URL handed to the WebView, so the link is checked
        // without loading any page.
        assertEquals(shop.getMenuUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPaymentEntryTellsItIsToCome() {
        // The payment menu is opened by its add method, and the water entry is tapped as a sample.
        LivingPaymentFragment.add(activity);
        ShadowLooper.idleMainLooper();
        tap(activity.getCurrentFragment().getView().findViewById(R.id.water_ll));
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("敬请期待", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
