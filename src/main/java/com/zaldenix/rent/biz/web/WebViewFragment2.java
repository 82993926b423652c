/*
 * Hosts a ZJWebView page inside a fragment. The static add overloads pack the URL, title, back
 * behaviour and sign type into arguments; initView then reads them, loads the URL, registers the
 * JavaScript bridge handlers and wires the share button. Load callbacks from the web view drive
 * the progress bar, the retry view and urlHandler, which matches each finished URL and either
 * closes this fragment or opens another screen. The user JSON built in handlerJs is pushed to the
 * page once, and goLogin hands it back only when isTrustedPage returns true. release nulls
 * mWebView, so nothing may use it after onDestroyView.
 */
package com.zaldenix.rent.biz.web;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.CheckinAddFragment;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.function.FeedbackFragment;
import com.zaldenix.rent.biz.function.FeedbackMyFragment;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.real.RealNameFragment;
import com.zaldenix.rent.biz.sign.BzjConfirmFragment;
import com.zaldenix.rent.biz.sign.CheckCompleteFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.global.UmengShareHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.ScreenUtil;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.zaldenix.rent.widget.ZJWebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * WebView 通用加载
 * <p>
 * 打开方法：
 * {@link #add} 传入 Bundle 或独立传递参数
 */
public class WebViewFragment2 extends BaseFragment implements ZJWebView.OnWebViewLoadListener {
    /**
     * WebViewFragment2_ViewBinding assigns these four fields from the layout's view IDs and sets
     * them back to null on unbind, so they are usable only between binding and unbinding.
     */
    @BindView(R.id.pb_head) ProgressBar mProgressBar;
    @BindView(R.id.web_view) ZJWebView mWebView;
    @BindView(R.id.retry_tv) TextView mRetryTv;
    @BindView(R.id.root_ll) LinearLayout mRootLl;

    /**
     * Defaults to the app name when absent. It also selects behaviour: 公有产权 hides the toolbar, and
     * handleUpdateUserInfo compares it to decide which account flow just ended.
     */
    private String mTitle;

    private static final String KEY_TITLE = "KEY_TITLE";

    private static final String KEY_URL = "KEY_URL";

    private static final String KEY_BACK = "KEY_BACK";

    /**
     * When true, the back key leaves the fragment even if the web view has history; the typed add
     * overload always stores false.
     */
    private boolean isBack;

    /**
     * Read from the "bankCard" argument key, which only the Bundle overload of add can supply; it
     * is passed on to SignCompleteFragment for types 2 and 17.
     */
    private BankCard mBankCard;// 银行卡对象

    /**
     * Read from the "dkData" key, like mBankCard, and forwarded with it after a signSuccess URL.
     */
    private PydkBean.DataBean mPydkData;// 贷款对象

    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Bundle.getInt returns 0 when KEY_TYPE is absent, and 0 falls through to the final else
     * branch in urlHandler.
     */
    private int mType;// 签约类型

    /**
     * KEY_BACK is fixed to false, so the back key walks web history before it closes the fragment.
     */
    public static void add(BaseActivity activity, String url, String title, int type) {
        BaseFragment baseFragment = new WebViewFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_BACK, false);
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_TYPE, type);
        baseFragment.setArguments(bundle);
        activity.addFragment(baseFragment);
    }

    /**
     * Uses the caller's Bundle as it is, which is the only way to pass the bankCard and dkData
     * parcelables; missing keys take defaults in initView.
     */
    public static void add(BaseActivity activity, Bundle bundle) {
        BaseFragment baseFragment = new WebViewFragment2();
        baseFragment.setArguments(bundle);
        activity.addFragment(baseFragment);
    }

    /**
     * @param url   WebView url
     * @param back  返回键是否直接关闭界面，不在 WebView 中后退
     * @param title 界面标题
     */
    public static void add(BaseActivity activity, String url, boolean back, String title) {
        BaseFragment baseFragment = new WebViewFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_BACK, back);
        bundle.putString(KEY_TITLE, title);
        baseFragment.setArguments(bundle);
        activity.addFragment(baseFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments there is no URL to load, so the fragment removes itself.
        if (bundle != null) {
            String url = bundle.getString(KEY_URL);
            isBack = bundle.getBoolean(KEY_BACK);
            mBankCard = bundle.getParcelable("bankCard");
            mPydkData = bundle.getParcelable("dkData");
            mType = bundle.getInt(KEY_TYPE);
            // The default applies only when the key is missing or maps to null; an empty title is
            // kept as it is.
            mTitle = bundle.getString(KEY_TITLE, getString(R.string.app_name));
            setTitle(mTitle);
            mWebView.loadUrl(url);
            mWebView.setWebViewLoadListener(this);
            handlerJs();
            // 打开测试配置地址
            showVPNRecommend(url);
            // 标题为 公有产权 时隐藏标题栏
            if ("公有产权".equals(mTitle)) {
                setToolbarGone();
            } else {
                initRightBtn(url);
            }
            L.d("mType =======>>> " + mType);
        } else {
            removeFragment();
        }
    }

    /**
     * RightBtn 控件展示
     *
     * @param url 分享链接
     */
    private void initRightBtn(String url) {
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_home_share);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null,
                drawable, null);
        // The share sends the URL captured when the fragment opened, not whichever page the web
        // view shows at tap time, with an empty description.
        tvRight.setOnClickListener(v -> UmengShareHelper.share(mActivity, url,
                mTitle, "", R.mipmap.logo, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA arg0) {
                        showToast("分享成功!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA arg0, Throwable arg1) {
                        showToast("分享出错!");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA arg0) {
                        showToast("已取消分享!");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA arg0) {
                    }
                }));
    }

    /**
     * 测试环境提示需要连接VPN
     */
    private void showVPNRecommend(String url) {
        // The dialog appears only in debug builds and only for a URL with that fixed http prefix.
        // An empty or null url is rejected before startsWith is called.
        if (BuildUtils.isDebug() && !TextUtils.isEmpty(url) && url.startsWith("http://203.0.113.10")) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.text_prompt)
                    .setMessage("当前为测试环境,需要连接VPN才能加载页面!")
                    .setPositiveButton(R.string.text_confirm, null).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Each finished page URL passes through urlHandler, which may close this fragment.
        urlHandler(url);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar hides once progress equals its max (100 by default) and shows at any lower
        // value. For example, 40 shows the bar filled to 40, and 100 hides it.
        if (newProgress == mProgressBar.getMax()) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onPageError() {
        // The retry text replaces the content; onViewClicked reverses this swap.
        mRetryTv.setVisibility(View.VISIBLE);
        mRootLl.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.retry_tv) {
            // Reloads the current page and restores the content view; a later error shows the
            // retry text again.
            mWebView.reload();
            mRootLl.setVisibility(View.VISIBLE);
            mRetryTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first unless isBack is set; otherwise the base class handles
        // the back key.
        if (mWebView.canGoBack() && !isBack) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // release runs before super.onDestroyView, so the web view is blanked and destroyed while
        // mWebView is still assigned.
        release();
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        // Pushes root_ll below the status bar and gives the bar a light colour with dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.root_ll)
                .statusBarColor(R.color.colorEEEEED)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 传给 H5 的用户数据
     */
    private static class JSData {
        /**
         * Gson uses these field names as the JSON keys the page reads, so renaming a field changes
         * the payload; null fields are left out under default Gson settings.
         */
        String phone;// 手机号码
        String xm;// 姓名
        String zjhm;// 证件号码
        String xqmc;// 项目名称
        String fyid;// 项目ID
        String userId;
        String appKey;
    }

    /**
     * Registers the page-callable handlers by name, then builds the user JSON once from
     * CacheHelper. goLogin keeps replying with that same string, so later cache changes do not
     * reach it.
     */
    private void handlerJs() {
        mWebView.registerHandler("goFeedback", (data, function) -> FeedbackFragment.add(mActivity));// 意见反馈
        mWebView.registerHandler("goMyFeedback", (data, function) -> FeedbackMyFragment.add(mActivity));
        // The PDF address and file name are both derived from the handler's data payload.
        mWebView.registerHandler("goWebViewFeedback", (data, function) -> PDFFragment.add(mActivity,
                BuildUtils.getPDFUrl(data),
                BuildUtils.getPDFFileName(data),
                true,
                getString(R.string.fun_tenant_advice)));// 意见反馈-新增
        // goNavBack closes the whole fragment rather than going back in web history.
        mWebView.registerHandler("goNavBack", (data, function) -> removeFragment());
        mWebView.registerHandler("shareClick", (data, function) -> {
            // A null screenshot is only logged, and the page gets no reply either way.
            Bitmap bitmap = ScreenUtil.screenShot(requireActivity(), false);
            if (bitmap != null) {
                //分享
                UmengShareHelper.share(mActivity, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        L.d("onStart...");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        L.d("onResult...");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        L.d("onError...");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        L.d("onCancel...");
                    }
                });
            } else {
                L.d("Bitmap == null");
            }
        });
        JSData data = new JSData();
        data.appKey = CacheHelper.getAppKey();
        data.xm = CacheHelper.getUserName();
        data.zjhm = CacheHelper.getUserCardID(); //用户身份证号
        data.phone = CacheHelper.getPhone();
        data.xqmc = CacheHelper.getContractProject();
        data.fyid = CacheHelper.getContractProjectID();
        data.userId = CacheHelper.getUserId();
        String userJsonData = new Gson().toJson(data);
        // 用户数据含密钥和证件号，不写入日志
        L.d("userJson length: " + userJsonData.length());
        // Sent to the page's dataToJs handler; the page's reply is only logged.
        mWebView.callHandler("dataToJs", userJsonData,
                onCallBack -> L.d("WebView onCallBack: " + onCallBack));
        // H5 获取用户数据，未登录则跳转登录
        mWebView.registerHandler("goLogin", (data1, function) -> {
            // Pages that fail the check get no callback at all, so the page's request is left
            // unanswered.
            if (!isTrustedPage()) {
                return;
            }
            // With no cached user, this view closes and login opens; otherwise the page receives
            // the JSON built above.
            if (CacheHelper.getUser() == null) {
                removeFragment();
                LoginFragment.add(mActivity);
            } else {
                function.onCallBack(userJsonData);
            }
        });
    }

    /**
     * 用户数据只交给打开的页面所在源或应用自己服务器上的页面
     */
    private boolean isTrustedPage() {
        Bundle bundle = getArguments();
        // Compares the page now shown with the URL this fragment was opened with. Returns false if
        // the arguments are missing or the web view was already released.
        return bundle != null && mWebView != null
                && WebViewFragment.isTrustedPage(mWebView.getUrl(), bundle.getString(KEY_URL));
    }

    private void urlHandler(String url) {
        // The parsed parts are used only for the log below; matching works on the raw string.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        String path = uri.getPath();
        List<String> pathSegments = uri.getPathSegments();
        String query = uri.getQuery();
        L.d("urlHandler-->\n" + "onLoadUrl==" + url + "\n"
                + "scheme==" + scheme + "\n"
                + "host==" + host + "\n"
                + "port==" + port + "\n"
                + "path==" + path + "\n"
                + "pathSegments==" + pathSegments + "\n"
                + "query==" + query);
        // Only the first matching branch acts. For example, a URL containing both
        // /zjzl/html/close.html and zjzl/html/signSuccess is handled as a close.
        if (url.startsWith("tel:")) {
            // 拨打电话
            mWebView.stopLoading();
            DeviceUtil.phoneDial(mActivity, url);
        } else if (url.contains("/zjzl/html/close.html")) {// 关闭页面
            removeFragment();
        } else if (url.contains("authenticationforregistersuccess") || url.contains("authenticationforlogin")) {
            handleFaceVerify();
        } else if (url.contains("zjzl/html/signSuccess")) {// 签约完成 返回指定页面
            // This fragment is removed before the follow-up screen for mType is added. For
            // example, mType 17 opens SignCompleteFragment with the bank card and loan data, while
            // an unlisted type such as 0 uses the two-argument form.
            removeFragment();
            if (mType == 1) {
                BzjConfirmFragment.add(mActivity);
            } else if (mType == 2 || mType == 17) {
                SignCompleteFragment.add(mActivity, mType, mBankCard, mPydkData);
            } else if (mType == 3) {
                if (CacheHelper.isPersonUser()) {
                    CheckCompleteFragment.add(mActivity);
                } else {
                    CheckCompleteFragment.add(mActivity);
                }
            } else if (mType == 4) {
                CheckinAddFragment.add(mActivity);
            } else if (mType == 20) {
                SignCompleteFragment.add(mActivity, mType);
            } else {
                SignCompleteFragment.add(mActivity, mType);
            }
        } else if (url.equals(BuildUtils.getBaseUrlPrefix() + "/zjzl/app/back/login") ||
                url.equals(BuildUtils.getBaseUrlPrefix() + "/zjzl/app/connect") ||
                url.equals("http://203.0.113.20:8080/zjzl/app/back/login") ||
                url.equals("http://203.0.113.20:8080/zjzl/app/connect") ||
                url.equals("https://bankservice.ccbhome.cn/back") ||
                url.equals("https://bankservice.ccbhome.cn/LHECISM/B2CMainPlatV5")) {
            removeFragment();
        } else if (url.equals("https://www.rental.example/zjzl/app/connect")) {// 重新登录
            removeFragment();
            LoginFragment.add(mActivity);
        } else if (url.equals("https://bankservice.ccbhome.cn/LHECISM/B2CMainPlatV5?CCB_IBSVersion=V6&PT_STYLE=10")) {// 修改密码/注销处理
            handleUpdateUserInfo();
        }
    }

    private void handleUpdateUserInfo() {
        // After a password change, the stored phone and password are cleared and event_logout is
        // posted. The title tells which flow reached this shared URL.
        if ("修改密码".equals(mTitle)) {
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "");
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", "");
            EventBus.getDefault().post(new MessageEvent("event_logout"));// 事件通知
            removeFragment();
        }
        // For any other title the fragment stays open.
        if ("用户资料维护".equals(mTitle) || "注销".equals(mTitle)) {
            removeFragment();
        }
    }

    private void handleFaceVerify() {
        // This fragment closes first. Real-name verification follows if a user is cached;
        // otherwise login opens.
        removeFragment();
        if (CacheHelper.getUser() != null) {
            RealNameFragment.add(mActivity);
        } else {
            LoginFragment.add(mActivity);
        }
    }

    private void release() {
        if (mWebView != null) {
            // Loading about:blank before destroy clears the current page, and nulling the field
            // makes a second call do nothing.
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
            mWebView = null;
        }
    }
}
