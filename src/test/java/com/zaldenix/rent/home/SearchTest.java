/*
 * Drives the search screen end to end: it opens search from the home view, submits two keywords
 * through the text field and search icon, and checks what each tapped result opens. The first
 * keyword must list two housing results, and tapping the first must push a WebViewFragment whose
 * KEY_URL argument is that result's page address. The second keyword must list an article whose
 * tap saves sample.pdf in the cache directory and shows a PDFFragment. Back is pressed between the
 * two searches so the second query starts from the search page again.
 */
package com.zaldenix.rent.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.home.SearchFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** A keyword search from the home tab; a shared-ownership result opens its page, an article its PDF. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppCase {
    @Test
    public void resultsOpenTheirPageOrPdf() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.search_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof SearchFragment);
        search("芳村");
        // Results come back from the server after the click, so the first title goes through
        // settle; once it is shown, the second title from the same reply is asserted directly.
        settle(() -> Ui.shown(page(), "芳村共有产权花园"));
        assertTrue(Ui.shown(page(), "芳村花园公租房"));
        tap("芳村共有产权花园");
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        assertEquals("https://gycq.example/house/GY001", activity.getCurrentFragment().getArguments().getString("KEY_URL"));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        search("补贴");
        settle(() -> Ui.shown(page(), "2024年度住房租赁补贴申领办法"));
        tap("2024年度住房租赁补贴申领办法");
        // The file and the PDFFragment are awaited together because the download and the screen
        // change need not finish at the same moment.
        File cached = new File(activity.getCacheDir(), "sample.pdf");
        settle(() -> cached.exists() && activity.getCurrentFragment() instanceof PDFFragment);
        // A byte-for-byte comparison with the file held by the server store shows the download was
        // written in full, not merely created.
        assertArrayEquals(server.store().file("sample.pdf"), Files.readAllBytes(cached.toPath()));
    }

    /**
     * Types the keyword into et_search and clicks iv_search; idling the main looper runs the
     * queued click work before the caller waits for results.
     */
    private void search(String keyword) {
        ((EditText) page().findViewById(R.id.et_search)).setText(keyword);
        page().findViewById(R.id.iv_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Climbs from the matched TextView to its first clickable ancestor, the list row that carries
     * the click, then idles the looper so the navigation it starts completes.
     */
    private void tap(String text) {
        android.view.View view = Ui.find(page(), text);
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
