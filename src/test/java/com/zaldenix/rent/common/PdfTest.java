/*
 * Opens PDFFragment on a URL and file name built from one server path, then follows the document
 * through download, caching, rendering, sharing and closing. The cached copy is compared byte for
 * byte with the stub server's file. The viewer's page count and aspect ratio are read once it has
 * loaded. The share dialog's first item is then chosen, and going back must pop the fragment.
 */
package com.zaldenix.rent.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.github.barteksc.pdfviewer.PDFView;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.util.BuildUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
/** A PDF is downloaded, cached under its name, rendered and shared. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest extends AppCase {
    @Test
    public void pdfIsDownloadedCachedRenderedAndShared() throws Exception {
        // the user has allowed storage before
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = "files/sample.pdf";
        // The URL and the cache name both come from BuildUtils for the same path, which is why the
        // file is expected in the cache dir as sample.pdf.
        PDFFragment.add(activity, BuildUtils.getPDFUrl(path), BuildUtils.getPDFFileName(path), true, "政策资讯");
        File cached = new File(activity.getCacheDir(), "sample.pdf");
        // The wait needs both the file and the fragment, because the download and the fragment
        // transaction may finish in either order.
        settle(() -> cached.exists() && activity.getCurrentFragment() instanceof PDFFragment);
        assertArrayEquals(server.store().file("sample.pdf"), Files.readAllBytes(cached.toPath()));
        // the viewer has read the sample's one page of 300 x 200 points
        PDFView pdfView = page().findViewById(R.id.pdfView);
        settle(() -> pdfView.getPageCount() > 0);
        assertEquals(1, pdfView.getPageCount());
        // Dividing 300 by 200 gives 1.5; the 0.01 tolerance absorbs float rounding in the viewer's
        // page size.
        assertEquals(1.5f, pdfView.getPageSize(0).getWidth() / pdfView.getPageSize(0).getHeight(), 0.01f);

        activity.getCurrentFragment().getView().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        // Item 0 is the first share target in the dialog, after which the success toast is
        // expected.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());

        // leaving the page closes the document and its file
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getCurrentFragment() instanceof PDFFragment);
    }

}
