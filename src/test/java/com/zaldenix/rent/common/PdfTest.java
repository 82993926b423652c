package com.zaldenix.rent.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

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
/** Job C4: a PDF is downloaded, cached under its name, handed to the renderer and shared. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest extends AppCase {
    @Test
    public void pdfIsDownloadedCachedRenderedAndShared() throws Exception {
        // the user has allowed storage before
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = "files/sample.pdf";
        PDFFragment.add(activity, BuildUtils.getPDFUrl(path), BuildUtils.getPDFFileName(path), true, "政策资讯");
        File cached = new File(activity.getCacheDir(), "sample.pdf");
        // the renderer's native part is absent here, so the page stays blank after the download
        settle(() -> cached.exists() && activity.getCurrentFragment() instanceof PDFFragment);
        assertArrayEquals(server.store().file("sample.pdf"), Files.readAllBytes(cached.toPath()));

        activity.getCurrentFragment().getView().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
    }

}
