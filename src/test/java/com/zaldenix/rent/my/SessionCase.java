/*
 * Shared base for the my-page tests. Before each test it starts a StubServer with start(0), gives
 * its baseUrl to the app through a system property and builds MainActivity; after each test it
 * clears the property and stops the server. logIn writes the cache and preference entries a
 * successful login leaves, taken from the user's row in the server store, so tests open pages as
 * that user without the login screen. click and idle run the main looper, settle polls with real
 * sleeps while replies arrive, and shown, tapText and pick find views and list items by their
 * text.
 */
package com.zaldenix.rent.my;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.MainActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the server stand-in and the launcher activity, and logs a user in as LoginPresenter does. */
public abstract class SessionCase {
    protected StubServer server;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        server = new StubServer().start(0);
        // Set before the activity is built, so any request made at startup already goes to this
        // server.
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopApp() {
        // Cleared so the next test's server URL is never mixed with this one.
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    /** The session LoginPresenter.parseLogin leaves after a successful login of this user. */
    protected JsonObject logIn(String usrId) {
        // The user row must exist and carry appKey, cardNum, name, platFlowNo, usrStcd, type,
        // phone and pwd; otherwise get returns null and the call fails.
        JsonObject user = server.store().find("users", "usrId", usrId);
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.appKey = user.get("appKey").getAsString();
        data.cardNum = user.get("cardNum").getAsString();
        data.name = user.get("name").getAsString();
        data.platFlowNo = user.get("platFlowNo").getAsString();
        data.usrId = usrId;
        data.usrStcd = user.get("usrStcd").getAsString();
        // A type of "0" marks a person user, and any other value is treated as a company.
        boolean person = "0".equals(user.get("type").getAsString());
        String phone = user.get("phone").getAsString();
        CacheHelper.putIsPersonUser(person);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", phone);
        // The password is stored encoded through AESUtils.enCode, not as plain text, the same form
        // the login screen reads back.
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", AESUtils.enCode(user.get("pwd").getAsString()));
        CacheHelper.putUser(data);
        CacheHelper.putPhone(phone);
        // Only a company session keeps its card number as the cert; a person gets an empty cert.
        CacheHelper.putCert(person ? "" : data.cardNum);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", data.platFlowNo);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", data.usrId);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", data.name);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", data.cardNum);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrstcd", data.usrStcd);
        // Returns the row so a test can read more of its fields.
        return user;
    }

    protected BaseFragment current() {
        return activity.getCurrentFragment();
    }

    /** Runs the main looper while the server answers, until the condition holds (10 s at most). */
    protected static void settle(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is 10000 ms; each pass idles the looper and then sleeps 20 ms so replies
        // from other threads can post to it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one met right at the deadline
        // still passes, and a miss fails with the given label.
        assertTrue(what, done.getAsBoolean());
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the item of the open picker (or list dialog) that reads so. */
    protected static void pick(String item) {
        // the latest list still showing: a prompt that the home data brings late may lie above it
        ListView list = null;
        // Dialogs shown later overwrite earlier ones, so the last AlertDialog that is still
        // showing and has a list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                list = ((AlertDialog) dialog).getListView();
            }
        }
        // Items are matched by their String.valueOf text, and the click uses the child view at the
        // same index as the item.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when no item text matches.
        throw new AssertionError("no item " + item);
    }

    /** Taps the list row (or else the view) that shows this text. */
    protected void tapText(String text) {
        View view = shown(activity.getCurrentFragment().getView(), text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        View row = view;
        // Climbs until the parent is a RecyclerView or is not a View; inside a RecyclerView the
        // whole item is clicked, otherwise the text view itself.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.getParent() instanceof RecyclerView ? row : view);
    }

    /** The visible view that shows this text, or null. */
    protected static View shown(View root, String text) {
        // A null or non-visible subtree is skipped whole, so text under a GONE or INVISIBLE parent
        // is never found.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact full-text match; the first match in depth-first order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
