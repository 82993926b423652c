/*
 * Reads the controller's local function table and checks its size, its first and last entries, and
 * that exactly one entry has no display name. The second getLocalConfig call checks that asking
 * again does not grow the list.
 */
package com.symetor.framework.pageConfig.controller;

import static org.junit.Assert.assertEquals;

import com.symetor.framework.pageConfig.Bean.FunConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The built-in table of page-level functions. */
@RunWith(RobolectricTestRunner.class)
public class FunLocalConfigControllerTest {

    @Test
    public void listsTheTableOnceInItsOrder() {
        FunLocalConfigController controller = new FunLocalConfigController();
        List<FunConfigEntity> table = controller.getLocalConfig();

        assertEquals(77, table.size());
        FunConfigEntity first = table.get(0);
        assertEquals("04016001", first.FUNC_ID);
        assertEquals("定期产品", first.FUNC_DISP_NAME);
        assertEquals("com.symetor.transfer.transfer_home.view.RegularDepositHomeActivity", first.CLASS_NAME);
        assertEquals("06007001", table.get(table.size() - 1).FUNC_ID);
        // An entry without FUNC_DISP_NAME keeps it unset.
        int withoutDisplayName = 0;
        for (FunConfigEntity entity : table) {
            if (entity.FUNC_DISP_NAME == null) {
                withoutDisplayName++;
            }
        }
        assertEquals(1, withoutDisplayName);

        // This would be 154 if the second call appended the table to the same list again.
        assertEquals(77, controller.getLocalConfig().size());
    }
}
