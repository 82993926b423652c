package com.zaldenix.rent;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.util.BuildUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** The launcher activity against a fresh server stand-in, for tests that drive the app as a user. */
public abstract class AppCase {
    protected StubServer server;
    protected MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0);
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ButterKnife's click debounce is static; a click left pending by an earlier test blocks ours
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @After
    public void tearDown() {
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    protected View page() {
        return activity.getCurrentFragment().getView();
    }

    /** Logs the person in through the login screen (password Test1234), then shows the mine tab. */
    protected void logIn(String phone) throws InterruptedException {
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.name_edit)).setText(phone);
        ((EditText) page().findViewById(R.id.pwd_edit)).setText("Test1234");
        page().findViewById(R.id.protocol_bx).performClick();
        page().findViewById(R.id.login_btn).performClick();
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
