package com.zaldenix.rent.zlba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zlba.BaHistoryFragment;
import com.zaldenix.rent.biz.zlba.ZlbaManageFragment;
import com.zaldenix.rent.zxyh.JobHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs Z5 to Z7: the rental-filing menu, a filing, the filing record. */
@RunWith(RobolectricTestRunner.class)
public class FilingJobsTest {
    private JobHost host;

    @After
    public void tearDown() {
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

    /** Z7: the record shows the user's latest filing. */
    @Test
    public void filingRecordShown() throws Exception {
        host = new JobHost("U0002");
        BaHistoryFragment.add(host.activity);
        assertTrue(JobHost.settle(() -> JobHost.text(host.activity.getCurrentFragment().getView(), "备案成功") != null));
        assertNotNull(JobHost.text(host.activity.getCurrentFragment().getView(), "北京市东城区示例路2号3单元101"));
        assertNotNull(JobHost.text(host.activity.getCurrentFragment().getView(), "材料齐全,同意备案"));
        assertTrue(((TextView) host.activity.getCurrentFragment().getView().findViewById(R.id.title_tv)).getText().toString().contains("BA202511200001"));
    }
}
