/*
 * Runs the rental-filing screens on a JobHost, which one test creates and tearDown closes.
 * fillAndCommit sets five stub.ocr.* system properties before opening ZlbaFragment, and tearDown
 * clears all of them so no test sees another's values. fillAndCommit then taps both card images,
 * answers the photo picker's result with two generated PNGs and presses commit. The tests then
 * check the dialog, the toast and the zlba_filings table. The menu and record tests use user U0002
 * and do not touch the properties.
 */
package com.zaldenix.rent.zlba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zlba.BaHistoryFragment;
import com.zaldenix.rent.biz.zlba.ZlbaFragment;
import com.zaldenix.rent.biz.zlba.ZlbaManageFragment;
import com.zaldenix.rent.zxyh.JobHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The rental-filing menu, a filing, the filing record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilingJobsTest {
    /**
     * Stays null until a test creates it, and tearDown checks for that before closing it.
     */
    private JobHost host;

    @After
    public void tearDown() {
        System.clearProperty("stub.ocr.front.image");
        System.clearProperty("stub.ocr.front.name");
        System.clearProperty("stub.ocr.front.idnum");
        System.clearProperty("stub.ocr.back.image");
        System.clearProperty("stub.ocr.back.validdate");
        // The host is still null when a test fails before creating it.
        if (host != null) {
            host.close();
        }
    }

    /** Z5: the filing tile opens the menu; its items are answered with the in-development prompt. */
    @Test
    public void filingMenuItemsAreInDevelopment() throws Exception {
        host = new JobHost("U0002");
        host.tapTile(R.string.fun_tenant_record);
        assertTrue(host.activity.getCurrentFragment() instanceof ZlbaManageFragment);
        // Both items answer with the same prompt, and after each dismissal the manage page must
        // still be on top.
        for (String item : new String[]{"备案申请", "备案记录"}) {
            JobHost.tap(JobHost.text(host.activity.getCurrentFragment().getView(), item));
            JobHost.settle(100);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("该功能正在开发中，敬请期待", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            JobHost.settle(100);
        }
        assertTrue(host.activity.getCurrentFragment() instanceof ZlbaManageFragment);
    }

    /** Z6: scanned card sides, two picked house photos and the signed contract make one filing. */
    @Test
    public void filingSubmittedWithCardsPhotosAndContract() throws Exception {
        host = new JobHost("U0001");
        ArrayList<LocalMedia> chosen = fillAndCommit();
        assertTrue(JobHost.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("租赁备案已提交成功!", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The filing is found by the identity number that the front-side property supplied.
        JsonObject filing = host.server.store().find("zlba_filings", "zjhm", "110101199001011234");
        // Two card sides, two house photos and the contract make five files.
        assertEquals(5, filing.getAsJsonArray("files").size());
        // the picked photos stay where they were
        for (LocalMedia media : chosen) {
            // Each picked photo path must still exist after the commit.
            assertTrue(new File(media.getPath()).exists());
        }
    }

    /** A commit that finds no signed lease, or can't fetch it, closes its loading dialog. */
    @Test
    public void filingWithoutTheContractClosesTheLoadingDialog() throws Exception {
        host = new JobHost("U0001");
        // Copies the rows before clearing the table so they can be put back later.
        List<JsonObject> docs = new ArrayList<>(host.server.store().table("sign_docs"));
        host.server.store().table("sign_docs").clear();
        fillAndCommit();
        // With no signed lease, the commit must still close its loading dialog.
        assertTrue(JobHost.settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // the lease is found, but its file is gone
        for (JsonObject doc : docs) {
            // Points every restored lease at a file path that the server does not have.
            doc.addProperty("filePath", "/files/missing.pdf");
        }
        host.server.store().table("sign_docs").addAll(docs);
        // Commits again on the same filled form, with no refill.
        host.activity.getCurrentFragment().getView().findViewById(R.id.commit_btn).performClick();
        assertTrue(JobHost.settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("合同文件下载失败!", ShadowToast.getTextOfLatestToast());
    }

    /** Z7: the record shows the user's latest filing. */
    @Test
    public void filingRecordShown() throws Exception {
        host = new JobHost("U0002");
        BaHistoryFragment.add(host.activity);
        // Waits for the status text, because the record loads from the server.
        assertTrue(JobHost.settle(() -> JobHost.text(host.activity.getCurrentFragment().getView(), "备案成功") != null));
        assertNotNull(JobHost.text(host.activity.getCurrentFragment().getView(), "北京市东城区示例路2号3单元101"));
        assertNotNull(JobHost.text(host.activity.getCurrentFragment().getView(), "材料齐全,同意备案"));
        assertTrue(((TextView) host.activity.getCurrentFragment().getView().findViewById(R.id.title_tv)).getText().toString().contains("BA202511200001"));
    }

    /** Scanned card sides and two picked house photos, then the commit button. */
    private ArrayList<LocalMedia> fillAndCommit() throws Exception {
        System.setProperty("stub.ocr.front.image", image("front"));
        System.setProperty("stub.ocr.front.name", "张三");
        System.setProperty("stub.ocr.front.idnum", "110101199001011234");
        System.setProperty("stub.ocr.back.image", image("back"));
        System.setProperty("stub.ocr.back.validdate", "2015.06.01-2035.06.01");
        ZlbaFragment.add(host.activity);
        JobHost.settle(500);
        View page = host.activity.getCurrentFragment().getView();
        page.findViewById(R.id.front_img).performClick();
        JobHost.settle(200);
        page.findViewById(R.id.back_img).performClick();
        JobHost.settle(200);
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // Tapping the first grid cell starts an activity for result, which is answered below.
        JobHost.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String name : new String[]{"house1", "house2"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(image(name));
            chosen.add(media);
        }
        ShadowActivity.IntentForResult picker = shadowOf(host.activity).getNextStartedActivityForResult();
        // PictureSelector.putIntentResult packs the two media into the result intent that the form
        // receives.
        shadowOf(host.activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        JobHost.settle(200);
        page.findViewById(R.id.commit_btn).performClick();
        return chosen;
    }

    private static String image(String name) throws Exception {
        // A small RGB image with one pixel set, written as a real PNG file.
        BufferedImage image = new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0x3366ff);
        File file = File.createTempFile(name, ".png");
        // deleteOnExit removes the file only when the JVM exits, so it is still there when the
        // existence check runs.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
