/*
 * Checks that the certificate list built from a check-in registration follows its confirmation
 * flag. User U0002 is cached with a card number and phone, the registration page is opened, and
 * its title-bar action leads to CrzmFragment, which must first show the no-data text. The test
 * then sets wyqrzt to 1 on record CZR0001 in the server store and opens the list again. A single
 * card must now show that record's title, name and address.
 */
package com.zaldenix.rent.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.YqsbFragment;
import com.zaldenix.rent.biz.crzm.CrzmFragment;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The entry/exit certificate, from the registration page's title action, once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class CrzmTest extends AppCase {
    @Test
    public void confirmedRegistrationShowsAsCertificate() throws Exception {
        // logged in as LoginPresenter leaves it (U0002, whose registration is not confirmed yet)
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.usrId = "U0002";
        user.cardNum = "110101198502022345";
        CacheHelper.putUser(user);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "13800000002");
        // YqsbFragment.add pushes the registration page; idling the looper puts it on top before
        // its tv_right action is clicked.
        YqsbFragment.add(activity);
        ShadowLooper.idleMainLooper();
        page().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        // The no-data text is awaited together with the screen change, because the empty answer
        // arrives after the fragment is shown.
        settle(() -> activity.getCurrentFragment() instanceof CrzmFragment
                && find(page(), activity.getString(R.string.text_no_data)));
        // Back returns to the registration page so the same tv_right action can be clicked again.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // the property company confirms it
        JsonObject record = server.store().find("czr_infos", "id", "CZR0001");
        // Setting wyqrzt to 1 on this record is the only change between the two visits, so the
        // card that appears afterwards follows from it.
        record.addProperty("wyqrzt", "1");
        page().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = page().findViewById(R.id.recyclerView);
        // The wait ends only when the list holds exactly one child, the single confirmed record.
        settle(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("江南新村出入证明", ((TextView) card.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("李四", ((TextView) card.findViewById(R.id.xm_tv)).getText().toString());
        assertEquals("海珠区江南大道88号5栋1201", ((TextView) card.findViewById(R.id.fwdz_tv)).getText().toString());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; visibility is not
     * checked, so a hidden view also matches.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
