/*
 * Drives the login screen through the views of a Robolectric-built activity talking to the test
 * server. Each test clicks views, idles the main looper so fragment transactions and posted work
 * run, and uses settle to poll while requests are answered. The private login helper fills name
 * and password, ticks the protocol box and presses login, so each test only has to reach the
 * screen and vary the input. Results are read from the current fragment, the latest toast, the
 * cached session, the preferences and the server's store tables.
 */
package com.zaldenix.rent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zaldenix.rent.AppCase;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.HomeFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.web.AgentWebFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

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

/** A person logs in from the mine tab, which then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppCase {
    @Test
    public void personLogsInFromMineTab() throws Exception {
        // On the mine tab, the tv_reg_log label is the way into login here, and after login it is
        // where the phone number shows.
        activity.findViewById(R.id.home_tab5).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_reg_log).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        // the user reads the privacy policy first
        page().findViewById(R.id.protocol_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Back pops the policy page, and the next assertion checks that login is on top again
        // before anything is typed.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof LoginFragment);

        login("13800000001", "Test1234");
        // Login answers asynchronously, so settle polls until home replaces the login page instead
        // of asserting right after the click.
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_reg_log)).getText().toString());
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.realname_tv)).getText().toString());
        assertEquals("AK0001", CacheHelper.getAppKey());
        // the password is kept, not as plain text, and fills the next login screen
        assertFalse(String.valueOf(SharedPreferencesUtils.getParam(activity, "key_pwd", "")).contains("Test1234"));
        // Reopening login must refill the password field from the encoded stored value, so the app
        // turns it back into the plain text.
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("Test1234", ((EditText) page().findViewById(R.id.pwd_edit)).getText().toString());
    }

    /** The stored password and the account type decide; an enterprise also needs its org code. */
    @Test
    public void wrongPasswordOrTypeIsRefusedAndEnterpriseNeedsOrgCode() throws Exception {
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        // A wrong password keeps the login page and only produces the error toast, so settle waits
        // for that exact toast text.
        login("13800000001", "wrong");
        settle(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the main-looper work left by the failed attempt before the next step.
        ShadowLooper.idleMainLooper();

        // Switching to the enterprise account type makes the org code field required.
        page().findViewById(R.id.rb_login_enterprise).performClick();
        ShadowLooper.idleMainLooper();
        login("13800000001", "Test1234");
        // There is no settle here, because the missing org code is refused before any request and
        // the toast exists as soon as the click returns.
        assertEquals("请输入单位组织机构代码", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) page().findViewById(R.id.cert_edit)).setText("91110000MA0000001X");
        // With an org code filled in, this phone is still refused, because the chosen type must
        // match the account.
        login("13800000001", "Test1234");
        settle(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // The enterprise account's own phone succeeds, and the cache then holds a non-person user
        // with the enterprise id.
        login("13900000001", "Test1234");
        settle(() -> activity.getCurrentFragment() instanceof HomeFragment);
        assertFalse(CacheHelper.isPersonUser());
        assertEquals("E0001", CacheHelper.getUserId());
    }

    /** The register and forgot-password pages close when the bank page returns. */
    @Test
    public void registerAndForgotPagesCloseOnTheirReturnUrl() throws Exception {
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        // Both links are checked the same way: each opens a web page, and a load finishing on its
        // success return URL must close that page.
        for (int id : new int[]{R.id.register_tv, R.id.forgetPwd_tv}) {
            page().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
            // The WebView sits somewhere inside the fragment's view tree, so it is found by a
            // depth-first search.
            WebView web = webView(page());
            // The return URL is taken from the RET_SUCC_URL query parameter of the URL the
            // fragment actually loaded, so the test follows whatever URL the app builds.
            String back = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("RET_SUCC_URL");
            // Calls the page's WebViewClient directly as if that URL had finished loading; no page
            // is fetched.
            shadowOf(web).getWebViewClient().onPageFinished(web, back);
            ShadowLooper.idleMainLooper();
            assertTrue(activity.getCurrentFragment() instanceof LoginFragment);
        }
    }

    /**
     * Searches depth-first and returns the first match in child order, or null when the tree holds
     * no WebView.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The staff tab gets a portal token and opens the staff web page with it. */
    @Test
    public void staffLoginOpensPortalWithToken() throws Exception {
        LoginFragment.add(activity);
        ShadowLooper.idleMainLooper();
        // The staff radio button switches login to the staff account kind.
        page().findViewById(R.id.rb_login_yg).performClick();
        ShadowLooper.idleMainLooper();
        login("yg0001", "Staff1234");
        settle(() -> activity.getCurrentFragment() instanceof AgentWebFragment);
        // Reads the first row of the server's staff_tokens table after login, so the expected URL
        // uses exactly the token the server issued.
        String token = server.store().table("staff_tokens").get(0).get("access_token").getAsString();
        assertEquals("https://portal.rent.example/app/#/pages/home/home?access_token=" + token,
                activity.getCurrentFragment().getArguments().getString("url"));
    }

    /**
     * Ticks the protocol box on every call so no test meets the consent check; callers still idle
     * or settle afterwards, since the click only starts the work.
     */
    private void login(String phone, String pwd) {
        ((EditText) page().findViewById(R.id.name_edit)).setText(phone);
        ((EditText) page().findViewById(R.id.pwd_edit)).setText(pwd);
        ((AppCompatCheckBox) page().findViewById(R.id.protocol_bx)).setChecked(true);
        page().findViewById(R.id.login_btn).performClick();
    }

}
