/*
 * Shows a web page in the app's bridged web view and links it to native screens. The static add
 * methods pack the URL, title, back flag and flow type into the arguments. initView reads them,
 * loads the page, registers the JavaScript handlers and sets up the toolbar. The view's load
 * events come back through the listener methods, and onPageFinished sends each finished URL to
 * urlHandler, which matches it against known addresses to close this fragment and open the next
 * screen. User data built by generateJsonData goes to the page, and the goLogin handler gives it
 * only to pages on the opened origin or the app's base URL.
 */
package com.zaldenix.rent.biz.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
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
import com.zaldenix.rent.biz.login.mvp.LoginContract;
import com.zaldenix.rent.biz.login.mvp.LoginPresenter;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.real.RealNameFragment;
import com.zaldenix.rent.biz.sign.BzjConfirmFragment;
import com.zaldenix.rent.biz.sign.CheckCompleteFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.global.UmengShareHelper;
import com.zaldenix.rent.util.AppUtil;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.ScreenUtil;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.zaldenix.rent.widget.ZJWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: WebView页面
 */
public class WebViewFragment extends BaseFragment implements ZJWebView.OnWebViewLoadListener, LoginContract.View {

  /**
   * Only the add overload that takes a back flag sets this, and getInstance reads it. The other
   * overloads leave it unchanged, so getInstance returns the fragment last created through that
   * overload, cast to this class.
   */
  private static BaseFragment mFragment;

  @BindView(R.id.web_view)
  ZJWebView mWebView;
  @BindView(R.id.pb_head)
  ProgressBar mProgressBar;
  @BindView(R.id.retry_tv)
  TextView mRetryTv;
  @BindView(R.id.root_ll)
  LinearLayout mRootLl;

  private static final String KEY_URL = "KEY_URL";
  private static final String KEY_BACK = "KEY_BACK";
  private static final String KEY_TITLE = "KEY_TITLE";
  private static final String KEY_TYPE = "KEY_TYPE";
  /**
   * When true, the back key closes the fragment even if the web view has history to go back to.
   */
  private boolean isBack;
  private BridgeHandler bridgeHandler;
  /**
   * Keeps the bridge callback from a goLogin request made while no user was cached, so
   * onShowLoadSuccess can answer it after login.
   */
  private CallBackFunction functionCallBack;
  private String mTitle;
  private LoginPresenter loginBean;
  private BankCard mBankCard;
  private PydkBean.DataBean mPydkData;
  /**
   * Chooses which screen urlHandler opens after a signSuccess URL.
   */
  private int mType;// 类型

  /**
   * Sets the back flag to false and adds the fragment to the activity. The one-argument overload
   * calls this with a null title and type 0.
   */
  public static void add(BaseActivity activity, String url, String title, int type) {
    WebViewFragment fragment = new WebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_URL, url);
    bundle.putBoolean(KEY_BACK, false);
    bundle.putString(KEY_TITLE, title);
    bundle.putInt(KEY_TYPE, type);
    fragment.setArguments(bundle);
    activity.addFragment(fragment);
  }

  public static void add(BaseActivity activity, String url) {
    add(activity, url, null, 0);
  }

  /**
   * Uses the caller's bundle as it is. initView looks for the URL under the key string "KEY_URL"
   * and for parcelables under "bankCard" and "dkData".
   */
  public static void add(BaseActivity activity, Bundle bundle) {
    WebViewFragment fragment = new WebViewFragment();
    fragment.setArguments(bundle);
    activity.addFragment(fragment);
  }

  /**
   * This overload also stores the fragment in the static field. It sets no type, so mType reads as
   * 0.
   */
  public static void add(BaseActivity activity, String url, boolean isBack, String title) {
    mFragment = new WebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_URL, url);
    bundle.putBoolean(KEY_BACK, isBack);
    bundle.putString(KEY_TITLE, title);
    mFragment.setArguments(bundle);
    activity.addFragment(mFragment);
  }

  public static WebViewFragment getInstance() {
    return (WebViewFragment) mFragment;
  }

  /**
   * 设置状态栏字体为深色
   */
  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init();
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
    // With no arguments there is no URL to show, so the fragment removes itself.
    Bundle bundle = getArguments();
    if (bundle != null) {
      String url = bundle.getString(KEY_URL);
      Log.i("WebViewFragment", "initView url: " + url);
      isBack = bundle.getBoolean(KEY_BACK);
      mBankCard = bundle.getParcelable("bankCard");
      mPydkData = bundle.getParcelable("dkData");
      mType = bundle.getInt(KEY_TYPE);
      // Bundle returns the default both when the key is missing and when its value is null, so a
      // fragment added with a null title gets the app name.
      mTitle = bundle.getString(KEY_TITLE, getString(R.string.app_name));
      setTitle(mTitle);
      // This page loads only after the location permission request completes. The lambda ignores
      // the result and loads the URL whether or not permission was granted.
      if (url.contains("/h5/releaseHouse/index.html")) {
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> mWebView.loadUrl(url));
      } else {
        mWebView.loadUrl(url);
      }
      // 设置回调监听
      mWebView.setWebViewLoadListener(this);
      // 注册JavaScript回调事件
      handlerJs(mTitle);
      // VPN连接提醒
      showVPNRecommend(url);

      // For this exact title the toolbar and progress bar are hidden and the content gets a
      // 30-pixel top margin. Every other page gets the share button instead.
      if (TextUtils.equals("共有产权", mTitle)) {
        setToolbarGone();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 30, 0, 0);

        mProgressBar.setVisibility(View.GONE);
        mRootLl.setLayoutParams(params);
      } else {
        initRightBtn(url);
      }
      L.d("mType =======>>> "+ mType);
    } else {
      removeFragment();
    }
  }

  /**
   * The drawable's bounds must be set by hand because setCompoundDrawables, unlike its
   * WithIntrinsicBounds variant, uses the bounds the drawable already has. The share button sends
   * the URL the fragment was opened with, not the page currently shown.
   */
  private void initRightBtn(String url) {
    // 右边图标可见,设置分享图标
    tvRight.setVisibility(View.VISIBLE);
    Drawable drawable = mActivity.getResources()
            .getDrawable(R.drawable.icon_home_share);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
    tvRight.setCompoundDrawables(null, null, drawable, null);
    tvRight.setOnClickListener(view -> {
      UMShareListener listener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
          showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
          showToast("分享出错!");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
          showToast("已取消分享!");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
      };
      UmengShareHelper.share(mActivity, url, mTitle, "", R.mipmap.logo, listener);
    });
  }

  /**
   * VPN连接检查
   */
  private void showVPNRecommend(String url) {
    // The check runs only in debug builds, and only URLs starting with the test-server prefix get
    // the dialog. The page still loads in either case.
    if (BuildUtils.isDebug()) {
      if (!TextUtils.isEmpty(url) && url.startsWith("http://203.0.113.10")) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage("当前为测试环境,需要连接VPN才能加载页面!")
                .setPositiveButton(R.string.text_confirm, null)
                .show();
      }
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Every finished page goes through the URL router, so reaching a known URL triggers the
    // matching native screen.
    urlHandler(url);
  }

  @Override
  public void onProgressChanged(WebView view, int progress) {
    // Pages with this title never show the progress bar, which keeps them consistent with the
    // layout set in initView.
    if (TextUtils.equals("共有产权", mTitle)) {
      mProgressBar.setVisibility(View.GONE);
    } else {
      // Reaching the bar's maximum hides it. For example, with a max of 100, progress 100 hides
      // the bar and progress 60 shows it at 60.
      if (progress == mProgressBar.getMax()) {
        mProgressBar.setVisibility(View.GONE);
      } else {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
      }
    }
  }

  @Override
  public void onPageError() {
    // Swaps the content for the retry text; onViewClicked swaps them back.
    mRetryTv.setVisibility(View.VISIBLE);
    mRootLl.setVisibility(View.GONE);
  }

  @OnClick({R.id.retry_tv})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.retry_tv) {
      // The content is shown again right after reload starts. If the reload fails, onPageError
      // hides it again.
      mWebView.reload();
      mRootLl.setVisibility(View.VISIBLE);
      mRetryTv.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // 返回上一页面
    if (mWebView.canGoBack() && !isBack) {
      // Web history is walked back first, unless the fragment was opened with the back flag.
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroyView() {
    // The web view is torn down before the base class destroys the view.
    release();
    super.onDestroyView();
  }

  /**
   * 注册Js回调事件
   */
  private void handlerJs(String title) {
    // 点击意见反馈
    mWebView.registerHandler("goFeedback", (data, function) -> FeedbackFragment.add(mActivity));
    // 点击我的反馈
    mWebView.registerHandler("goMyFeedback", (data, function) -> FeedbackMyFragment.add(mActivity));
    // 跳转pdf展示页面
    mWebView.registerHandler("goWebViewFeedback", (data, function1) -> PDFFragment
            .add(mActivity,
                    BuildUtils.getPDFUrl(data),
                    BuildUtils.getPDFFileName(data),
                    true,
                    getString(R.string.fun_tenant_advice)));
    // 点击 放弃、取消
    mWebView.registerHandler("goNavBack", (data, function) -> removeFragment());
    // 点击分享
    mWebView.registerHandler("shareClick", (data, function) -> {
      // 截取屏幕
      Bitmap bitmap = ScreenUtil.screenShot(requireActivity(), false);
      // When the screenshot fails, nothing is shared and the failure is only logged.
      if (bitmap != null) {
        UMShareListener listener = new UMShareListener() {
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
        };
        UmengShareHelper.share(mActivity, bitmap, listener);
      } else {
        L.d("Bitmap == null");
      }
    });
    // 用户未登录时回调
    mWebView.registerHandler("goLogin", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // The data holds the user's name, ID number and phone, so it goes only to a trusted page.
        // An untrusted page gets no callback at all.
        if (!isTrustedPage()) {
          return;
        }
        // With no cached user the login screen opens and the callback is kept for
        // onShowLoadSuccess. A second goLogin before then replaces the kept callback.
        if (CacheHelper.getUser() == null) { // 跳转用户登录界面
          LoginFragment.add(mActivity);
          functionCallBack = function;
        } else {
          function.onCallBack(generateJsonData());
        }
      }
    });
    // 调用js方法,给js传数据
    mWebView.callHandler("dataToJs", generateJsonData(),
            data -> Log.i("callHandler dataToJs", "onCallBack" + data));
    // 检测是否安装数字人民币app
    mWebView.registerHandler("IsInstallSZRMBApp", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // Answers the page with the string "1" when that package is installed and "0" otherwise.
        if (AppUtil.isInstallApp(mActivity, "cn.gov.pbc.dcep")) {
          function.onCallBack("1"); // 1 表示已经安装
        } else {
          function.onCallBack("0");
        }
      }
    });
    // 跳转到指定网址
    mWebView.registerHandler("goSZRMBApp", (data, function) -> {
      // Ignores the page's data and opens the fixed download address with a VIEW intent.
      Intent intent = new Intent("android.intent.action.VIEW",
              Uri.parse("https://pilot.app.ecny.pbcdci.cn/download/index.html"));
      mActivity.startActivity(intent);
    });
    // 拨打电话
    mWebView.registerHandler("goCallPhone", (data, function) -> DeviceUtil.phoneDial(mActivity, data));
    // 合同H5页面实名认证
    mWebView.registerHandler("goRealNameAuth", (data, function) -> RealNameFragment.add(mActivity));
  }

  /**
   * Compares the page shown now with the URL the fragment was opened with. It returns false when
   * the arguments or the web view are missing, for example after release.
   */
  private boolean isTrustedPage() {
    Bundle bundle = getArguments();
    return bundle != null && mWebView != null && isTrustedPage(mWebView.getUrl(), bundle.getString(KEY_URL));
  }

  /**
   * The user's data goes only to a page on the origin the app opened, or on the app's own server.
   */
  static boolean isTrustedPage(String pageUrl, String openedUrl) {
    // A null page URL, such as before anything has loaded, is never trusted.
    if (pageUrl == null) {
      return false;
    }
    Uri c = Uri.parse(pageUrl);
    // The page passes if it matches either the opened URL or the base URL. Only scheme, host and
    // port count, so any path or query on the same origin is accepted.
    return sameOrigin(c, openedUrl) || sameOrigin(c, BuildUtils.getBaseUrl());
  }

  private static boolean sameOrigin(Uri c, String url) {
    if (url == null) {
      return false;
    }
    Uri o = Uri.parse(url);
    // Uri gives -1 when no port is written. So an https URL with no port does not match the same
    // host with port 443 written out. Scheme and host compare with String equality, and null
    // equals null.
    return TextUtils.equals(c.getScheme(), o.getScheme())
            && TextUtils.equals(c.getHost(), o.getHost())
            && c.getPort() == o.getPort();
  }

  /**
   * The JSON is built fresh from the cache on each call, so a callback answered after login
   * carries the new user. Gson leaves out null fields.
   */
  private String generateJsonData() {
    JSData jsData = new JSData();
    jsData.appKey = CacheHelper.getAppKey();
    jsData.xm = CacheHelper.getUserName(); // 姓名
    jsData.zjhm = CacheHelper.getUserCardID();  // 身份证号码
    jsData.phone = CacheHelper.getPhone(); // 手机号码
    jsData.xqmc = CacheHelper.getContractProject();
    // 项目id
    jsData.fyid = CacheHelper.getContractProjectID();
    // 用户id
    jsData.userId = CacheHelper.getUserId();
    // 不同流程进入合同h5页面区分
    if (!TextUtils.isEmpty(mTitle)) {
      // An exact "合同签约" title gives 40, and a title containing "合同查询" gives 60. Any other title
      // leaves the status null, so it is left out of the JSON.
      if (mTitle.equals("合同签约")) { // 租赁类
        jsData.contractStatus = "40";
      } else if (mTitle.contains("合同查询")) { // 合同查询类
        jsData.contractStatus = "60";
      }
    }
    Gson gson = new Gson();
    return gson.toJson(jsData);
  }

  /**
   * Without annotations, Gson uses these field names as the JSON keys the page receives.
   */
  private static class JSData {

    String xm;
    String zjhm;
    String phone;
    String xqmc;
    String fyid;
    String userId;
    String appKey;
    // 合同状态：40为合同签约，60为合同查询
    String contractStatus;
  }

  /**
   * @param url 进行route路由跳转(例:正常跳转,刷新当前页等)
   */
  private void urlHandler(String url) {
    // The parsed parts are only logged. The routing below matches on the raw URL string.
    Uri uri = Uri.parse(url);
    String mScheme = uri.getScheme();
    String mHost = uri.getHost();
    int mPort = uri.getPort();
    String mPath = uri.getPath();
    List<String> mSegments = uri.getPathSegments();
    String mQuery = uri.getQuery();
    L.d(
            "urlHandler-->\nonLoadUrl==" + url + "\nscheme==" + mScheme + "\nhost==" + mHost + "\nport==" + mPort
                    + "\npath==" + mPath + "\npathSegments==" + mSegments + "\nquery==" + mQuery);

    // The checks run in order and the first match wins. A URL containing several markers takes the
    // earliest branch.
    if (url.startsWith("tel:")) {
      // 拦截电话地址,拨出电话
      mWebView.stopLoading();// 阻止加载
      DeviceUtil.phoneDial(mActivity, url);// 拨打电话
    } else if (url.contains("/zjzl/html/close.html")) {
      removeFragment();
    } else if (url.contains("authenticationforregistersuccess") || url.contains("authenticationforlogin")) {
      // 人脸识别(跳转登录,注册界面)
      handleFaceVerify();
    } else if (url.contains("zjzl/html/signSuccess")) {
      // 线上签约成功
      removeFragment();
      // Type 1 opens BzjConfirmFragment. Types 2 and 17 pass the bank card and dkData parcels to
      // SignCompleteFragment. Type 3 opens CheckCompleteFragment and type 4 opens
      // CheckinAddFragment. Any other type, including 0 and 20, opens SignCompleteFragment with
      // only the type.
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
      // These are exact string matches, so a trailing slash or an added query on any of these
      // return URLs would not close the page.
      removeFragment();
    } else if (url.equals("https://www.rent.examplezjzl/app/connect")) { // 关闭当前页,进入登录界面
      // The page is removed before the login screen is added.
      removeFragment();
      LoginFragment.add(mActivity);
    } else if (url.equals("https://bankservice.ccbhome.cn/LHECISM/B2CMainPlatV5?CCB_IBSVersion=V6&PT_STYLE=10")) {
      // Only this exact URL, query included, leads to the account-screen handling.
      handleUpdateUserInfo();
    }
  }

  /**
   * 处理修改密码,用户注销,资料维护
   */
  private void handleUpdateUserInfo() {
    // After a password change, the saved phone and password are blanked and a logout event is
    // posted before the page closes.
    if (TextUtils.equals("修改密码", mTitle)) {
      // 修改密码成功之后,清除保存的账号密码并退出登录
      SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", "");
      SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", "");
      // 发送退出登录状态
      EventBus.getDefault().post(new MessageEvent("event_logout"));
      removeFragment();
    }
    // This check is not an else branch, so the two title checks run one after the other. A title
    // matching neither check leaves the page open.
    if (TextUtils.equals("用户资料维护", mTitle) ||
            TextUtils.equals("注销", mTitle)) {
      removeFragment();
    }
  }

  /**
   * 人脸识别(跳转登录,注册界面)
   */
  private void handleFaceVerify() {
    // The fragment closes first, and then whether a user is cached decides which screen opens
    // next.
    removeFragment();
    // 处理正常登录和注册
    if (CacheHelper.getUser() != null) {//实名认证
      RealNameFragment.add(mActivity);
    } else {// 未登录时回到登录界面
      LoginFragment.add(mActivity);
    }
  }

  /**
   * 释放资源等
   */
  private void release() {
    if (mWebView != null) {
      // The blank page is loaded before destroy. The field is then nulled, which makes the null
      // checks in isTrustedPage and setUserVisibleHint skip the view from then on.
      mWebView.loadUrl("about:blank");
      mWebView.destroy();
      mWebView = null;
    }
  }

  /**
   * JS底层已加载
   * 执行逻辑动作
   */
  @Override
  public void onShowLoadSuccess(boolean isLoad) {
    Log.i("onShowLoadSuccess", "isLoad : " + isLoad);
    // Answers the callback kept by goLogin with data built at this moment.
    if (isLoad) {
      functionCallBack.onCallBack(generateJsonData());
    }
  }

  /**
   * 监听页面变化情况
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Log.i("WebViewFragment", "isVisibleToUser : " + isVisibleToUser);
    // Acts only while the web view exists, that is, between view creation and release.
    if (mWebView != null) {
      if (isVisibleToUser) {
        CacheHelper.getUser();
      }
    }
  }
}
