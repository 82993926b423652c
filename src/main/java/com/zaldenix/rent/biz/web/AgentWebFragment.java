/*
 * Shows a web page inside a fragment through AgentWeb, using a BridgeWebView so the page and the
 * app can call each other. The static add method packs the url and title into arguments. initView
 * reads them, builds the web view, turns the cached user data into JSON, registers the goLogin and
 * goNavBack handlers and pushes the same JSON to the page. The custom WebViewClient forwards URL
 * loading and page-finish events to the jsbridge client so bridge messages reach the registered
 * handlers.
 */
package com.zaldenix.rent.biz.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.L;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;

/**
 * 使用AgentWeb 中加载 H5
 */
public class AgentWebFragment extends BaseFragment {

    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    private AgentWeb mAgentWeb;
    private BridgeWebView mBridgeWebView;

    /**
     * Arguments are keyed "url" and "title"; initView reads the same keys, so both places must
     * change together.
     */
    public static void add(BaseActivity activity, String url, String title) {
        AgentWebFragment agentWebFragment = new AgentWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        agentWebFragment.setArguments(bundle);
        activity.addFragment(agentWebFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agrentweb;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and no handlers are registered, so the fragment
        // stays empty.
        if (bundle == null) return;
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        Log.i("AgentWebFragment", "initView : " + title);
        // A null or empty title hides the toolbar instead of showing a blank one.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setToolbarGone();
        }

        // The bridge view must exist before the builder runs, because both setWebView and the
        // client from getWebViewClient use this same instance; created later, the client would
        // capture null.
        mBridgeWebView = new BridgeWebView(mActivity);
        // The -1 values are LayoutParams.MATCH_PARENT for width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContentLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()

                .setWebViewClient(getWebViewClient())
                .setWebView(mBridgeWebView)
                .setMainFrameErrorView(R.layout.view_errorcall, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        // tag: 注册给js的数据
        JSData jsData = new JSData();
        jsData.appKey = CacheHelper.getAppKey();
        jsData.xm = CacheHelper.getUserName();
        jsData.zjhm = CacheHelper.getUserCardID();
        jsData.phone = CacheHelper.getPhone();
        jsData.xqmc = CacheHelper.getContractProject();
        jsData.fyid = CacheHelper.getContractProjectID();
        jsData.userId = CacheHelper.getUserId();
        // The JSON is built once here, so later changes to the cache do not reach the page until
        // the fragment is rebuilt.
        String userJson = new Gson().toJson(jsData);

        mBridgeWebView.registerHandler("goLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 不记录包含 appKey 与证件号码的用户数据
                L.d("AgentWebFragment goLogin");
                // For an untrusted page the handler returns without calling the callback, so that
                // page never receives the user data.
                if (!isTrustedPage()) {
                    return;
                }

                // With no cached user the web screen closes and login opens; otherwise the JSON
                // built above is returned to the page.
                if (CacheHelper.getUser() == null) {
                    removeFragment();
                    LoginFragment.add(mActivity);
                } else {
                    function.onCallBack(userJson);
                }
            }
        });
        // goNavBack ignores its data and only closes this fragment.
        mBridgeWebView.registerHandler("goNavBack", (data, function) -> removeFragment());

        // Pushes the same user JSON to the page when the view is set up; the page's reply is
        // ignored.
        mBridgeWebView.callHandler("dataToJs", userJson, data -> {
        });
    }

    /**
     * 用户数据只交给打开的页面所在源或应用自己服务器上的页面
     */
    private boolean isTrustedPage() {
        // Checks the web view's current URL against the URL it was opened with, through
        // WebViewFragment.isTrustedPage; returns false when the arguments or the view are missing.
        Bundle bundle = getArguments();
        return bundle != null && mBridgeWebView != null
                && WebViewFragment.isTrustedPage(mBridgeWebView.getUrl(), bundle.getString("url"));
    }

    /**
     * 注意设置 BridgeWebViewClient。
     */
    private com.just.agentweb.WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // The jsbridge client wraps the same BridgeWebView, so it can recognise the bridge's
            // message URLs and dispatch them to the handlers.
            com.github.lzyzsd.jsbridge.BridgeWebViewClient mBridgeWebViewClient = new com.github.lzyzsd.jsbridge.BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This older overload delegates only to the bridge client and skips AgentWeb's own
                // handling.
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Bridge URLs are consumed here; any other URL falls through to AgentWeb's own
                // handling.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge client runs after AgentWeb's handler, so jsbridge sets up its
                // JavaScript side on each page that finishes loading.
                mBridgeWebViewClient.onPageFinished(view, url);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to AgentWeb's lifecycle so the web view is released together with
        // the fragment.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back() returns false when the web view has no history left; only then does the fragment
        // handle back itself.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    /**
     * Gson uses these field names as the JSON keys sent to the page, so renaming a field changes
     * what the page script reads.
     */
    private static class JSData {
        String appKey;
        String xm;
        String zjhm;
        String phone;
        String xqmc;
        String fyid;
        String userId;
    }
}
