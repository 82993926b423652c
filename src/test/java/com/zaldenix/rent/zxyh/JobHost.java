/*
 * Boots the app under Robolectric against a local server, for one user id taken from the server's
 * users table. The constructor first starts the server and points the app at it through a system
 * property. It then copies that user's record into the caches and preferences the app reads after
 * login, and only then builds MainActivity and posts the login event. Tests navigate with tapTile,
 * tap and text, and wait with the two settle methods, which idle the main looper in 20 ms steps so
 * that answers from the server get processed. close must run after each test to clear the property
 * and stop the server.
 */
package com.zaldenix.rent.zxyh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaldenix.rent.App;
import com.zaldenix.rent.MainActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The launcher activity against the server stand-in, with a user logged in as LoginPresenter leaves it. */
public class JobHost {
    /**
     * Tests read and check the server's store tables directly through this field.
     */
    public final StubServer server;
    public final MainActivity activity;

    public JobHost(String usrId) throws Exception {
        // Port 0 leaves the choice of port to the server; baseUrl() is read afterwards to learn
        // the address it took.
        server = new StubServer().start(0);
        // Set before the activity is built, so the app's requests go to this server.
        System.setProperty(BuildUtils.KEY_SERVER, server.baseUrl());
        LoginBean.DataBean user = new Gson().fromJson(server.store().find("users", "usrId", usrId), LoginBean.DataBean.class);
        String phone = server.store().find("users", "usrId", usrId).get("phone").getAsString();
        // A record whose type is "0" counts as a personal user; any other type does not.
        CacheHelper.putIsPersonUser("0".equals(server.store().find("users", "usrId", usrId).get("type").getAsString()));
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", phone);
        // The password is kept encoded with AESUtils.enCode, not as the plain value from the
        // store.
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", AESUtils.enCode(server.store().find("users", "usrId", usrId).get("pwd").getAsString()));
        CacheHelper.putUser(user);
        CacheHelper.putPhone(phone);
        CacheHelper.putCert("");
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", user.platFlowNo);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", user.usrId);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", user.name);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", user.cardNum);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrstcd", user.usrStcd);
        // Built only after the caches and preferences are filled, so the first screens already
        // find a logged-in user.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.home_tab5).performClick();
        settle(300);
        // A user whose usrStcd is "1" is shown by phone number; any other user is shown by name.
        EventBus.getDefault().post(new MessageEvent("event_login", "1".equals(user.usrStcd) ? phone : user.name,
                user.usrStcd, CacheHelper.isPersonUser(), user.name, user.cardNum));
        settle(100);
    }

    /** The mine tab's grid tile with this title, tapped as a user would. */
    public void tapTile(int title) throws InterruptedException {
        // Reselects the mine tab first, so the grid searched below belongs to the tab on screen.
        activity.findViewById(R.id.home_tab5).performClick();
        settle(300);
        HomeTab5Fragment tab = null;
        // The last HomeTab5Fragment among the children is kept. If there is none, tab stays null
        // and the view lookup below throws NullPointerException.
        for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof HomeTab5Fragment) {
                tab = (HomeTab5Fragment) page;
            }
        }
        RecyclerView grid = tab.getView().findViewById(R.id.recycler_view);
        // Positions come from the tenant list in ListConstant, on the premise that the grid shows
        // that list in the same order. A title that is not in the list leaves position at -1.
        List<?> items = ListConstant.getListTenant();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((ItemFunction) items.get(i)).getFunTitleId() == title) {
                position = i;
            }
        }
        // Scrolls first because findViewHolderForAdapterPosition gives null for a position that
        // has not been laid out.
        grid.scrollToPosition(position);
        settle(200);
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
        settle(300);
    }

    /** Idles first, so that posted work (ButterKnife's click debounce reset) does not leak into the next test. */
    public void close() {
        ShadowLooper.idleMainLooper();
        System.clearProperty(BuildUtils.KEY_SERVER);
        server.stop();
    }

    /** Runs the main looper while the server answers, until the condition holds or 10 s pass. */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        // The condition is read once more after the loop, so an idle that satisfied it just before
        // the deadline still counts.
        long end = System.currentTimeMillis() + 10000;
        // One idle runs before the first check, so work that is already posted is done before the
        // condition is read.
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Runs at least one idle and one 20 ms sleep even for 0, then keeps going until millis
        // have passed; 200 gives about ten rounds.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** A shown text view under root with exactly this text, or null. */
    public static TextView text(View root, String text) {
        // Hidden subtrees are skipped entirely, so a match on a screen behind the current one is
        // never returned.
        if (root == null || !root.isShown()) {
            return null;
        }
        // Only the whole text matches, not a part of it. Children are searched depth-first and the
        // first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view or its nearest clickable parent. */
    public static void tap(View view) {
        // Climbs until it reaches a clickable view or the top of the tree; if no view on the way
        // is clickable, the topmost view gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
