package com.zaldenix.rent.home;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.rent.App;
import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** What the home-area tests share: the server and app, a session, finding and tapping text, waiting. */
public class Ui {
    public StubServer server;
    public MainActivity activity;

    public Ui start() throws Exception {
        return start(null);
    }

    /** With a user id: that user is logged in before the app starts. */
    public Ui start(String usrId) throws Exception {
        server = new StubServer().start(0);
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        if (usrId != null) {
            login(usrId);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return this;
    }

    public void stop() {
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    /** The session LoginPresenter keeps after a successful login of the seeded user. */
    public void login(String usrId) {
        com.google.gson.JsonObject user = server.store().find("users", "usrId", usrId);
        LoginBean.DataBean data = new com.google.gson.Gson().fromJson(user, LoginBean.DataBean.class);
        String phone = user.get("phone").getAsString();
        CacheHelper.putIsPersonUser("0".equals(user.get("type").getAsString()));
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", phone);
        CacheHelper.putUser(data);
        CacheHelper.putPhone(phone);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", data.platFlowNo);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", data.usrId);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", TextUtils.isEmpty(data.name) ? "" : data.name);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", TextUtils.isEmpty(data.cardNum) ? "" : data.cardNum);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrstcd", TextUtils.isEmpty(data.usrStcd) ? "" : data.usrStcd);
    }

    public View screen() {
        return activity.getCurrentFragment().getView();
    }

    /** The view of a home tab page (a child of the home screen). */
    public View page(Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shown(View root, String text) {
        View view = find(root, text);
        return view != null && view.isShown();
    }

    /** Taps the text, or the nearest view around it that takes taps (a list row). */
    public void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null && view.isShown());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The pages of a banner (UltraViewPager), 0 while it has none. */
    public static int bannerPages(View banner) {
        androidx.viewpager.widget.PagerAdapter adapter =
                ((androidx.viewpager.widget.ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Runs the main looper while the server answers, until the condition holds (10 s at most). */
    public static void settle(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
