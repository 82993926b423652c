/*
 * Opens the deposit bills, contract query and decoration application pages as the person user
 * U0001 or the company user E0001, and checks the visible texts once the server has answered. One
 * test edits the server's deposit_orders row before logging in, so the page meets a bill without
 * its amount.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zaldenix.rent.biz.my.BZJListFragment;
import com.zaldenix.rent.biz.my.DecorationApplyFragment;
import com.zaldenix.rent.biz.my.QueryContractFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deposit bills, contract query and decoration applications. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends SessionCase {

    @Test
    public void depositBillsOfTheContract() throws Exception {
        logIn("U0001");
        BZJListFragment.add(activity);
        idle();
        View page = current().getView();
        settle("bills listed", () -> shown(page, "BZJ202312200001") != null);
        assertNotNull(shown(page, "BZJ202312190007"));
        assertNotNull(shown(page, "微信支付"));
        assertNotNull(shown(page, "已取消"));
    }

    @Test
    public void companyUserGetsNoDepositBills() throws Exception {
        // For E0001 the deposit list shows its empty-state text instead of bills.
        logIn("E0001");
        BZJListFragment.add(activity);
        idle();
        View page = current().getView();
        settle("no data", () -> shown(page, "暂无数据") != null);
    }

    /** The server sends a deposit bill without its amount: the list still shows it, the amount as "--". */
    @Test
    public void depositBillWithoutAmountShowsDashes() throws Exception {
        // Removes the ddje field from the store row before the page loads, so the reply for this
        // bill lacks it.
        server.store().find("deposit_orders", "ddbh", "BZJ202312200001").remove("ddje");
        logIn("U0001");
        BZJListFragment.add(activity);
        idle();
        View page = current().getView();
        settle("bills listed", () -> shown(page, "BZJ202312200001") != null);
        assertNotNull(shown(page, "BZJ202312190007"));
        // The bill still renders, with "--" where the amount goes.
        assertNotNull(shown(page, "--"));
    }

    @Test
    public void contractQueryForPersonAndCompany() throws Exception {
        logIn("U0001");
        QueryContractFragment.add(activity);
        idle();
        View page = current().getView();
        settle("contract shown", () -> shown(page, "穗公租合字〔2024〕第0101号") != null);
        assertNotNull(shown(page, "越秀区东山路12号3栋502"));
        // Back closes the query page before the user changes, so the second add opens a fresh page
        // that reads the new session.
        activity.onBackPressed();
        idle();

        // logIn overwrites the cached session with the company user without restarting the
        // activity.
        logIn("E0001");
        QueryContractFragment.add(activity);
        idle();
        View company = current().getView();
        settle("company contract shown", () -> shown(company, "穗公租企合字〔2024〕第0007号") != null);
        assertNotNull(shown(company, "白云雅苑"));
    }

    @Test
    public void decorationApplicationsAreListed() throws Exception {
        logIn("U0001");
        DecorationApplyFragment.add(activity);
        idle();
        View page = current().getView();
        settle("applications listed", () -> shown(page, "东山花园3栋502装修申请") != null);
        assertNotNull(shown(page, "020-55503002"));
    }
}
