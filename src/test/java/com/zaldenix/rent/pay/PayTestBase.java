/*
 * Gives every pay test a logged-in session and the view helpers they share. Before each test,
 * logInUser reads the user row named by userId() from the store, writes the session, posts the
 * login event, then waits for the mine tab's push binding and closes any sign prompt. Tests reach
 * pages through mineTab and openTile, act with tap, and read screens with find, texts and
 * rowTexts, which walk the view tree. latestDialog and idleFor handle dialogs and delayed work.
 * Subclasses choose whose session it is by overriding userId().
 */
package com.zaldenix.rent.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldenix.rent.App;
import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeTab5Fragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher activity against a fresh server stand-in (AppCase), with the session of a tenant of
 * users.json seeded the way LoginPresenter does after a login (its "event_login" tells the mine
 * tab), on a screen tall enough to show whole lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class PayTestBase extends AppCase {
    /**
     * Filled in logInUser before each test; tests read the name, cardNum and other fields from it.
     */
    protected JsonObject user;

    @Before
    public void logInUser() throws InterruptedException {
        // The lookup goes through userId(), so a subclass override takes effect here.
        user = server.store().find("users", "usrId", userId());
        logIn(user);
        // Draining the looper lets the login event reach the mine tab before waiting on its server
        // calls.
        ShadowLooper.idleMainLooper();
        // the mine tab binds the push client, then reads the lease: one waiting for signing is
        // prompted for, and the user closes the prompt
        settle(() -> server.store().find("push_binds", "userid", userId()) != null);
        JsonObject lease = server.store().find("contracts", "zjhm", user.get("cardNum").getAsString());
        // A lease with lsbz 1 makes the tab prompt; waiting until a dialog has been shown keeps
        // the prompt from opening after this method returns.
        if (lease != null && "1".equals(lease.get("lsbz").getAsString())) {
            settle(() -> !ShadowDialog.getShownDialogs().isEmpty());
        }
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    /** The latest shown dialog, once the mine tab's sign prompt (it may come late) is closed. */
    protected static android.app.Dialog latestDialog() {
        // Sign prompts are matched by their message text and dismissed, wherever they are in the
        // list.
        String prompt = RuntimeEnvironment.getApplication().getString(R.string.text_contract_recommend);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && prompt.contentEquals(message.getText())) {
                dialog.dismiss();
            }
        }
        // Starting from the latest dialog, the loop keeps the last still-showing dialog in shown
        // order; if none is showing, the latest one is returned even though it is dismissed.
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            latest = dialog.isShowing() ? dialog : latest;
        }
        return latest;
    }

    /** Runs the main looper for the given time, so delayed work that is still pending shows. */
    protected static void idleFor(long millis) throws InterruptedException {
        // Each pass drains the main looper and sleeps 50 ms, so 4000 ms gives about 80 passes for
        // delayed work to come due.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The logged-in user of users.json. */
    protected String userId() {
        return "U0001";
    }

    /**
     * Writes the cache and preference keys a login leaves, with the password passed through
     * AESUtils.enCode, and only then posts event_login, so listeners find the whole session in
     * place.
     */
    private static void logIn(JsonObject user) {
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.appKey = user.get("appKey").getAsString();
        data.cardNum = user.get("cardNum").getAsString();
        data.name = user.get("name").getAsString();
        data.platFlowNo = user.get("platFlowNo").getAsString();
        data.usrId = user.get("usrId").getAsString();
        data.usrStcd = user.get("usrStcd").getAsString();
        String phone = user.get("phone").getAsString();
        CacheHelper.putIsPersonUser(true);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", phone);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", AESUtils.enCode(user.get("pwd").getAsString()));
        CacheHelper.putUser(data);
        CacheHelper.putPhone(phone);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", data.platFlowNo);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", data.usrId);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", data.name);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", data.cardNum);
        SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrstcd", data.usrStcd);
        EventBus.getDefault().post(new MessageEvent("event_login", phone, data.usrStcd, true, data.name, data.cardNum));
    }

    /** Taps the mine tab's grid item with the title. */
    protected void openTile(int title) throws InterruptedException {
        String text = activity.getString(title);
        // Scrolling to the tile's index makes the grid lay that item out; with several matching
        // items the last index wins. The text is then searched in the whole window.
        RecyclerView grid = mineTab().findViewById(R.id.recycler_view);
        for (int i = 0; i < ListConstant.getListTenant().size(); i++) {
            if (((ItemFunction) ListConstant.getListTenant().get(i)).getFunTitleId() == title) {
                grid.scrollToPosition(i);
            }
        }
        settle(() -> find(activity.getWindow().getDecorView(), text) != null);
        tap(find(activity.getWindow().getDecorView(), text));
    }

    /** The mine tab's page, after tapping its tab. */
    protected View mineTab() {
        // Clicking the tab on each call makes the mine tab current; it is then looked up among the
        // current fragment's children, and the test fails if it is absent.
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTab5Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    protected static void tap(View view) {
        // Climbs to the nearest clickable ancestor, so a tap on a label inside a row clicks the
        // row; the climb stops at the root, whose parent is not a View.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Each tap drains the main looper, so its handlers run before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    /** A shown text view with exactly this text, or null. */
    protected static TextView find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        // The walk is depth-first in child order, so with several matches the first one met in
        // that order is returned.
        collect(view, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The texts shown in the rows of a list. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Concatenates the text of each shown TextView, depth-first, each followed by '|': a row with
     * texts A and B gives A|B|. Views under a hidden parent add nothing, since isShown is false
     * for them too.
     */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
