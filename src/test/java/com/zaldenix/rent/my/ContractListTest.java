/*
 * Logs U0001 in through SessionCase, opens the signed-file list and checks which titles show
 * before and after a kind is chosen in the right-hand picker, then opens one file and expects the
 * PDF page.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.common.PDFFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My signed files are listed, filtered by kind and opened as PDF. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest extends SessionCase {

    @Test
    public void signedFilesAreListedFilteredAndOpened() throws Exception {
        logIn("U0001");
        ContractListFragment.add(activity);
        idle();
        View page = current().getView();
        settle("files listed", () -> shown(page, "租金代扣授权书") != null);
        assertNotNull(shown(page, "公共租赁住房租赁合同"));
        assertNull(shown(page, "入住通知书"));

        // tv_right opens the kind picker; pick taps the matching item and the list is redrawn with
        // only files of that kind.
        click(page.findViewById(R.id.tv_right));
        pick("银行代扣公共租赁房租金授权书");
        idle();
        assertNull(shown(page, "公共租赁住房租赁合同"));
        assertNotNull(shown(page, "租金代扣授权书"));

        // tapText clicks the whole RecyclerView row that holds this title.
        tapText("租金代扣授权书");
        assertTrue(current() instanceof PDFFragment);
    }
}
