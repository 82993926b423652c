/*
 * Checks login input, sends one of two login requests, and handles the replies, which onSuccess
 * routes by request URL. For the standard request, onLogin keeps the phone, password, cert and
 * user kind in fields, and parseLogin reads them back when the reply arrives, so those fields must
 * be set before that reply is handled. On success parseLogin writes credentials and user data to
 * CacheHelper and shared preferences, posts an event_login MessageEvent, closes the current
 * fragment and tells the view. The other branch posts a token request and, on success, opens a web
 * page carrying the returned token.
 */
package com.zaldenix.rent.biz.login.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.zaldenix.rent.App;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.web.AgentWebFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.entity.StringBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.AppUtil;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BaseFragmentPresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Remembered from the last standard login call so parseLogin can store them; parseLogin treats
     * an empty mPhone as a failed login even when the reply code passes.
     */
    private String mPhone;
    private String mPwd;
    private String mCert;
    //个人用户还是机构用户，个人为0，机构为1
    private boolean mIsPersonUser;

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }


    /**
     * Routes a reply by the exact request URL it was sent to; a URL that matches neither case is
     * only logged.
     */
    @Override
    public void onSuccess(String url, BaseBean bean) {
        Log.i("LoginPresenter", "onSuccess : " + url);
        switch (url) {
            case "zjzl/a/info/zjLogin/UserLogin":
                parseLogin(bean);
                break;
            case "https://portal.rent.example/auth/oauth/token":
                parseYgLogin(bean);
                break;
        }
    }

    /**
     * On success the StringBean data becomes the access_token query value of the home page URL
     * opened in AgentWebFragment; otherwise the server message is shown.
     */
    private void parseYgLogin(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            StringBean bean1 = (StringBean) bean;
            //login success

            AgentWebFragment.add(mFragment.getBaseActivity(), "https://portal.rent.example/app/#/pages/home/home?access_token=" + bean1.data, "");
        } else {
            mFragment.showToast(bean.msg);
        }
    }
    private void parseLogin(BaseBean bean) {
        // Success needs both the reply check and a remembered phone, and only the standard path of
        // onLogin sets mPhone.
        if (CodeUtils.checkSuccess(bean) && !TextUtils.isEmpty(mPhone)) {
            CacheHelper.putIsPersonUser(mIsPersonUser);

            LoginBean.DataBean dataBean = ((LoginBean) bean).data;

            //登录成功保存用户名，密码加密保存
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_phone", mPhone);
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_pwd", AESUtils.enCode(mPwd));
            CacheHelper.putUser(dataBean);
            CacheHelper.putPhone(mPhone);
            CacheHelper.putCert(mCert);

            // platFlowNo and usrId are stored as returned, while name, card number and usrStcd
            // fall back to an empty string when null or empty.
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_platflowno", dataBean.platFlowNo);
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrid", dataBean.usrId);
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_name", !TextUtils.isEmpty(dataBean.name) ? dataBean.name : "");
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_cardnum", !TextUtils.isEmpty(dataBean.cardNum) ? dataBean.cardNum : "");
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_usrstcd", !TextUtils.isEmpty(dataBean.usrStcd) ? dataBean.usrStcd : "");

            mFragment.showToast("登录成功!");


            // When usrStcd is "1", the event's second argument is the phone; for any other value,
            // including null, it is the returned name, which may itself be null.
            if ("1".equals(dataBean.usrStcd)) {
                EventBus.getDefault().post(new MessageEvent("event_login", mPhone, dataBean.usrStcd, mIsPersonUser, dataBean.name, dataBean.cardNum));
            } else {
                EventBus.getDefault().post(new MessageEvent("event_login", dataBean.name, dataBean.usrStcd, mIsPersonUser, dataBean.name, dataBean.cardNum));
            }

            // Runs only on this success path: the login screen is closed first, and then the view
            // is told that loading succeeded.
            mFragment.onRemoveCurrent();
            mFragment.onShowLoadSuccess(true);
        } else {
            //登录有问题
            if (!TextUtils.isEmpty(bean.msg)) {
                mFragment.showToast(bean.msg);
            } else {
                mFragment.showToast("登录异常!");
            }
        }
    }

    /**
     * Clears the shared mMap, then pairs the phone and user id with the push client id from
     * PushManager for a bind request; that reply's URL matches no case in onSuccess, so it is only
     * logged.
     */
    private void setPushAlias(String alias, String username) {
        mMap.clear();
        mMap.put("phone", alias);
        mMap.put("userid", username);
        mMap.put("cid", PushManager.getInstance().getClientid(mFragment.getBaseActivity()));

        createModel(BaseBean.class).loadData("zjzl/appGetui/bind", mMap);
    }

    @Override
    public void onLogin(boolean isAgreeProtocol,String phone, String pwd, String cert, boolean isPersonUser,boolean isYgLogin) {

        // The checks run in order: agreement, account, then password; the first failure shows one
        // toast and returns.
        if (!isAgreeProtocol) {
            mFragment.showToast("请阅读并勾选同意示例平台隐私政策");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mFragment.showToast("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            mFragment.showToast("请输入密码");
            return;
        }

        // The token path sends password-grant form fields with a StringBean reply, skips the
        // organization-code check and leaves the remembered fields unchanged.
        if(isYgLogin){
            mMap.put("grant_type","password");
            mMap.put("username", phone);
            mMap.put("password", pwd);

            createModel(StringBean.class,true).loadData("https://portal.rent.example/auth/oauth/token",mMap);
            return;
        }

        // An organization account (isPersonUser false) must supply the code; a person account may
        // leave cert empty.
        if (!isPersonUser && TextUtils.isEmpty(cert)) {
            //机构用户
            mFragment.showToast("请输入单位组织机构代码");
            return;
        }

        // Stored only after every check passes, so a rejected attempt does not change what a later
        // reply will save.
        mPhone = phone;
        mPwd = pwd;
        mCert = cert;
        mIsPersonUser = isPersonUser;

        mMap.put("phone", phone);
        mMap.put("pwd", pwd);
        mMap.put("deviceId", "android");
        mMap.put("versionNo", AppUtil.getVersionName());
        // isPersonUser false sends 1 and true sends 0.
        mMap.put("type", !isPersonUser ? 1 : 0);

        // Unlike the token request, this one is sent through loadDataEncode; the reply is parsed
        // as LoginBean and comes back to onSuccess under this same path string.
        createModel(LoginBean.class,true).loadDataEncode("zjzl/a/info/zjLogin/UserLogin", mMap);
    }

}
