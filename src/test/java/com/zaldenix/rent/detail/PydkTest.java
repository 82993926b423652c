/*
 * Logs in through the mine tab's login form, waits for the home screen, then taps through to the
 * payer's withholding authorisations. It checks the rows and that tapping one opens
 * RentBuckleFragment. Labels are found by exact shown text and clicked through their nearest
 * clickable ancestor in tap. Row fields are read with text. The screen size is fixed by the Config
 * qualifier.
 */
package com.zaldenix.rent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.sign.PydkFragment;
import com.zaldenix.rent.biz.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The withholding authorisations of the logged-in payer, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PydkTest extends AppCase {
    @Test
    public void payersAuthorisationsListedAndOpened() throws Exception {
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_reg_log).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        ((CheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
        // Login goes to the server, so the test waits for HomeFragment instead of idling once.
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        tap("划扣办理");
        tap("他人代扣");
        assertTrue(activity.getCurrentFragment() instanceof PydkFragment);
        RecyclerView list = page().findViewById(R.id.recyclerView);
        // A RecyclerView's children are only its bound rows, so two children means both
        // authorisations have been laid out.
        settle(() -> list.getChildCount() == 2);
        // newest first; only isBuckle "1" reads as signed
        assertEquals("李四", text(list.getChildAt(0), R.id.name_tv));
        assertEquals("待签约", text(list.getChildAt(0), R.id.type_tv));
        assertEquals("已签约", text(list.getChildAt(1), R.id.type_tv));
        // The signed row, second in order, shows its date in title_tv.
        assertEquals("2024-03-05", text(list.getChildAt(1), R.id.title_tv));

        // Row 0 is the pending authorisation checked first.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof RentBuckleFragment);
    }

    /**
     * Climbs from the matched label to the first clickable ancestor, since labels sit inside
     * clickable parents.
     */
    private void tap(String label) throws InterruptedException {
        settle(() -> find(activity.getWindow().getDecorView(), label) != null);
        View view = find(activity.getWindow().getDecorView(), label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Expects the row to contain the id as a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Exact, depth-first text match over shown views; the first match in child order wins.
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
