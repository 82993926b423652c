package com.zaldenix.rent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Job C1: a person logs in from the mine tab, which then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    @Test
    public void personLogsInFromMineTab() throws Exception {
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_reg_log).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        // the user reads the privacy policy first
        activity.findViewById(R.id.protocol_tv).performClick();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);

        login("13800000001", "Test1234");
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_reg_log)).getText().toString());
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.realname_tv)).getText().toString());
        assertEquals("AK0001", CacheHelper.getAppKey());
    }

    private void login(String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.name_edit)).setText(phone);
        ((EditText) activity.findViewById(R.id.pwd_edit)).setText(pwd);
        ((AppCompatCheckBox) activity.findViewById(R.id.protocol_bx)).setChecked(true);
        activity.findViewById(R.id.login_btn).performClick();
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
