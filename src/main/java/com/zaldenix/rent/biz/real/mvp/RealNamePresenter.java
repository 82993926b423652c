/*
 * Drives real-name verification in two server steps followed by a silent login. onNext stores the
 * card number, name, phone, platform flow number and user ID, then posts them to the info check. A
 * passing check calls back onCheckInfoSuccess. onFaceVerifySuccess reuses the phone and user ID
 * stored by onNext, so onNext must run first. Responses arrive in onSuccess keyed by request path.
 * A passing face check saves the new status locally and starts a login, and that login ends in
 * onRealNameSuccess whether it succeeds or fails.
 */
package com.zaldenix.rent.biz.real.mvp;

import com.zaldenix.rent.App;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.real.entity.RealNameBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.AppUtil;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

public class RealNamePresenter extends BaseFragmentPresenter<RealNameContract.View> implements RealNameContract.Presenter {


    private String mCardId;
    private String mCardName;
    private String mPhone;
    private String mPlatfNo;
    private String mUserId;

    public RealNamePresenter(RealNameContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String path, BaseBean baseBean) {
        // Dispatches on the exact path string passed to loadData; a path not listed here is
        // ignored.
        switch (path){
            case "zjzl/GKUser/checkUserInfo":
                parseCheckInfo(baseBean);
                break;
            case "/zjzl/GKUser/brushFaceAuthenticationC":
                parseFaceAuth(baseBean);
                break;
            case "zjzl/a/info/zjLogin/UserLogin":
                parseLogin(baseBean);
                break;
        }
    }


    /**
     * Refreshes the cached user only when the login succeeded, but always reports real-name
     * success, because this login starts only after the face check has passed.
     */
    private void parseLogin(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            LoginBean loginBean = (LoginBean) baseBean;
            CacheHelper.putUser(loginBean.data);
        }
        mFragment.onRealNameSuccess(mCardName);
    }


    /**
     * Only a success code with "true" in SUCCESS passes; otherwise the server's message is shown
     * and nothing is saved. On a pass, saves name, card number and status "4" locally, then updates
     * the cached user only if one exists.
     */
    private void parseFaceAuth(BaseBean baseBean) {
        if(!CodeUtils.checkSuccess(baseBean)){
            mFragment.showToast(baseBean.msg);
            return;
        }
        RealNameBean realNameBean = (RealNameBean) baseBean;
        if(!"true".equals(realNameBean.data.SUCCESS)){
            mFragment.showToast(realNameBean.data.ERRORMSG);
            return;
        }
        //认证成功后本地持久化保存
        SharedPreferencesUtils.setParam(mFragment.getApp(),"key_name",mCardName);
        SharedPreferencesUtils.setParam(mFragment.getApp(),"key_cardnum",mCardId);
        SharedPreferencesUtils.setParam(mFragment.getApp(),"key_usrstcd","4");
        // The cached user, if any, is changed to match the values just saved: status "4" and the
        // card number.
        LoginBean.DataBean user = CacheHelper.getUser();
        if(user!=null){
            user.usrStcd = "4";
            user.cardNum = mCardId;
            CacheHelper.putUser(user);
        }
        mFragment.onRealNameSuccess(mCardName);
        login();
    }

    @Override
    public void onError(String path, String errorMsg) {
        super.onError(path, errorMsg);
        // A failed silent login still ends in real-name success; the base handler runs first for
        // the error itself.
        if(path.equals("zjzl/a/info/zjLogin/UserLogin")){
            mFragment.onRealNameSuccess(mCardName);
        }

    }

    //静默登录
    private void login() {
        // Cleared so that no fields from the earlier real-name requests are sent with the login.
        mMap.clear();
        mMap.put("phone", CacheHelper.getPhone());
        // The stored password is read with an empty default and passed through AESUtils.deCode
        // before it is sent.
        mMap.put("pwd", AESUtils.deCode((String) SharedPreferencesUtils.getParam(mFragment.getApp(),"key_pwd","")));
        mMap.put("deviceId","android");
        mMap.put("versionNo", AppUtil.getVersionName());
        createModel(LoginBean.class, true).loadData("zjzl/a/info/zjLogin/UserLogin",mMap);
    }

    /**
     * Shows the server message when SUCCESS is not "true"; when the response code itself fails,
     * nothing is shown here.
     */
    private void parseCheckInfo(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            RealNameBean realNameBean = (RealNameBean) baseBean;
            if("true".equals(realNameBean.data.SUCCESS)){
                mFragment.onCheckInfoSuccess(mCardId,mCardName);
            }else {
                mFragment.showToast(realNameBean.data.ERRORMSG);
            }
        }
    }

    @Override
    public void onNext(String cardNum, String name, String validBegin, String validEnd) {
        // These fields outlive this call: onFaceVerifySuccess sends mPhone and mUserId, and the
        // parse methods use mCardId and mCardName.
        mCardId = cardNum;
        mCardName = name;
        mPhone = getPhone();
        // The platform flow number and the user ID come from stored preferences, each defaulting
        // to an empty string.
        mPlatfNo = (String) SharedPreferencesUtils.getParam(App.getAppContext(),"key_platflowno","");
        mUserId = (String) SharedPreferencesUtils.getParam(App.getAppContext(),"key_usrid","");
        mMap.put("Cst_Nm",mCardName);
        mMap.put("Crdt_No",cardNum);
        mMap.put("VALID_BEGIN",validBegin);
        mMap.put("VALID_END",validEnd);
        mMap.put("PLAT_FLOW_NO",mPlatfNo);
        mMap.put("Usr_ID",mUserId);
        mMap.put("Rsrv_TpCd",1);
        mMap.put("Serv_tp","ZF");
        createModel(RealNameBean.class, true).loadData("zjzl/GKUser/checkUserInfo",mMap);
    }

    @Override
    public void onFaceVerifySuccess(String apl_Aply_TrcNo,String cardName,String cardNo) {
        // Starts from an empty map, so only the face-auth fields below are sent; the name and card
        // number come from the arguments, not the stored fields.
        mMap.clear();
        mMap.put("MblPh_No",mPhone);
        mMap.put("Apl_Aply_TrcNo",apl_Aply_TrcNo);
        mMap.put("Cst_Nm",cardName);   //姓名
        mMap.put("Usr_ID", mUserId);
        mMap.put("Rsrv_TpCd",1);
        mMap.put("CrdTp_Cd","1010");
        mMap.put("Crdt_No",cardNo);
        createModel(RealNameBean.class,true).loadData("/zjzl/GKUser/brushFaceAuthenticationC",mMap);
    }



    /**
     * Data errors on any path only show the message, and no step of the flow advances.
     */
    @Override
    public void onDataError(String path, String msg) {
        mFragment.showToast(msg);
    }
}
