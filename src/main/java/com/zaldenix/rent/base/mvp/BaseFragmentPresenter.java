/*
 * Base presenter for fragment screens that builds request models bound to itself, remembers every
 * one so onCancel can dispose them together, and routes successful responses by URL to private
 * parsers. Parsers cache results through CacheHelper and then call protected hooks that subclasses
 * override for contract loading, template creation and face verification. Signing runs as a chain:
 * registration, an optional single status query, a face verification request, then the face SDK,
 * whose order number is later sent with the template request. One mMap is shared by every request
 * builder, and each builder clears it before filling it.
 */
package com.zaldenix.rent.base.mvp;

import android.content.Context;

import com.google.gson.Gson;
import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.SignRegBean;
import com.zaldenix.rent.biz.sign.entity.SignTemplateBean;
import com.zaldenix.rent.biz.sign.entity.VerifyBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.TencentCloudHelper;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.http.FileModel;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.webank.facelight.contants.WbFaceError;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseFragmentPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter {
    /**
     * The view this presenter drives; its hosting activity is passed to every model and to the
     * face SDK.
     */
    protected T mFragment;
    private final ArrayList<BaseModel> mModels = new ArrayList<>(); // 所有请求和上传的Model，onCancel时全部取消

    /**
     * Shared parameter map reused by every request builder here and in subclasses; each builder
     * clears it first, so keys from an earlier request are not carried into the next one.
     */
    protected HashMap<String, Object> mMap = new HashMap<>();

    public BaseFragmentPresenter(T fragment) {
        mFragment = fragment;
    }

    protected <V extends BaseBean> CommonModel createModel(Class<V> entityClass) {
        // This overload gives CommonModel false as its flag, while the overload below forwards
        // isShow unchanged; both register the model for cancellation.
        return track(new CommonModel(this, entityClass, false, mFragment.getBaseActivity()));
    }

    protected <V extends BaseBean> CommonModel createModel(Class<V> entityClass, boolean isShow) {
        return track(new CommonModel(this, entityClass, isShow, mFragment.getBaseActivity()));
    }

    /**
     * 一次性创建多条Model
     */
    public ArrayList createModel(ArrayList<Class> arrayList) {
        ArrayList<CommonModel> models = new ArrayList<>();
        for (int i = 0; i <arrayList.size(); i++) {
            CommonModel model = new CommonModel(this, arrayList.get(i), false, mFragment.getBaseActivity());
            models.add(model);
        }
        mModels.addAll(models);
        return models;
    }

    /**
     * 创建上传文件的Model
     */
    public <V extends BaseBean> FileModel createFileModel(Class<V> entityClass) {
        return track(new FileModel(this, entityClass, false, mFragment.getBaseActivity()));
    }

    public <V extends BaseBean> FileModel createFileModel(Class<V> entityClass, boolean isShow) {
        return track(new FileModel(this, entityClass, isShow, mFragment.getBaseActivity()));
    }

    /**
     * A model that is neither passed through here nor added to mModels directly is never reached
     * by onCancel.
     */
    private <M extends BaseModel> M track(M model) {
        mModels.add(model);
        return model;
    }

    @Override
    public void onCancel() {
        // Cancels each tracked model, then empties the list so a second call does nothing; models
        // created afterwards are tracked afresh.
        for (BaseModel model : mModels) {
            model.onCancel();
        }
        mModels.clear();
    }

    @Override
    public String getPhone() {
        // Reads the stored value under key_phone with an empty string as the default; this is a
        // different source from CacheHelper.getPhone, which the signing and payment requests use.
        return getSharedPreferences("key_phone");
    }

    @Override
    public String getSharedPreferences(String key) {
        // The stored value is cast to String, so a key holding another type throws
        // ClassCastException.
        return (String) SharedPreferencesUtils.getParam(App.getAppContext(), key, "");
    }


    @Override
    public Context getApp() {
        // Returns the hosting activity, not the application context that getSharedPreferences
        // reads from.
        return mFragment.getBaseActivity();
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        // Unknown URLs fall through without effect; subclasses call this first and then match
        // their own URLs.
        switch (url) {
            // 读取个人合同数据
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                parseContractQuery(data);
                break;
            case "zjzl/sign/asyncStatus":
                parseSSQStatus(data);
                break;
                // 个人用户注册
            case "zjzl/sign/personalUserReg":
                parseSSQRegister(data);
                break;
            case "zjzl/sign/idcardFaceVerify":
                parseTencentAuth(data);
                break;
            case "zjzl/sign/sendByTemplate":
                parseCreateSSQTemplate(data);
                break;
            case "zjzl/appEmployee/list":
                parseUnitContract(data);
                break;
            default:
                break;
        }
    }

    /**
     * 解析【企业用户】得合同信息
     */
    private void parseUnitContract(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            // The response data field holds an encrypted string: it is decrypted first and the
            // resulting JSON parsed with Gson into DataBean.
            String userInfoStr = AESUtils.deCode(((UnitContractBean) data).data,"YOUR_AES_KEY_001");
            UnitContractBean.DataBean dataBean = new Gson().fromJson(userInfoStr, UnitContractBean.DataBean.class);
            // Only the first list entry is cached and reported; a null or empty list is treated as
            // a failure with the no-data string.
            if (dataBean.list != null && dataBean.list.size() > 0) {
                UnitContractBean.DataBean.ListBean bean = dataBean.list.get(0);
                CacheHelper.putUnitContract(bean);
                onUnitContractLoadSuccess(bean);
            } else {
                onContractLoadFail(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            onContractLoadFail(data.msg);
        }
    }

    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean bean) {
        L.d("BasePresenter onUnitContractLoadSuccess");
    }

    /**
     * 解析创建模板
     */
    private void parseCreateSSQTemplate(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            SignTemplateBean signTemplateBean = (SignTemplateBean) data;
            // Only the short URL from the response reaches the hook; a failed response shows its
            // message instead.
            onSSQTemplateCreateSuccess(signTemplateBean.data.shortUrl);
        } else {
            mFragment.showToast(data.msg);
        }
    }

    protected void onSSQTemplateCreateSuccess(String shortUrl) {
        L.d("BasePresenter onSSQTemplateCreateSuccess: " + shortUrl);
    }

    /**
     * 解析腾讯人脸校验结果接口
     */
    private void parseTencentAuth(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            VerifyBean.DataBean dataBean = ((VerifyBean) data).data;
            // 缓存腾讯返回的订单编号
            CacheHelper.setTencetOrderNo(dataBean.orderNo);
            // Starts the face SDK with the cached card ID and name plus the server-issued user ID,
            // random string, signature and order number; the listener forwards the outcome to
            // onAuthSuccess or onAuthFail.
            TencentCloudHelper.newInstance().startCloudFaceService(mFragment.getBaseActivity(),
                    CacheHelper.getUserCardID(),
                    CacheHelper.getUserName(),
                    dataBean.webankUserId, dataBean.randomStr,
                    dataBean.faceAuthSign, dataBean.orderNo,
                    new TencentCloudHelper.OnCloudListener() {
                        @Override
                        public void onFaceAuthSuccess() {
                            BaseFragmentPresenter.this.onAuthSuccess();
                        }

                        @Override
                        public void onFaceAuthFail(WbFaceError error) {
                            BaseFragmentPresenter.this.onAuthFail(error.getDesc());
                        }
                    });
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * Default failure handling shows the SDK error description; a subclass that overrides this
     * loses the toast unless it calls super.
     */
    protected void onAuthFail(String msg) {
        L.d("BasePresenter onAuthFail...");
        mFragment.showToast(msg);
    }

    protected void onAuthSuccess() {
        L.d("BasePresenter onAuthSuccess...");
    }

    /**
     * 解析异步查询注册结果信息
     */
    private void parseSSQStatus(BaseBean data) {
        // Queries only once: any status other than "5" shows a wait message and ends the chain
        // until the user starts again.
        if (CodeUtils.checkSuccess(data)) {
            // 5代表注册成功
            if ("5".equals(((SignRegBean) data).data.status)) {
                // 注册成功，启动人脸认证
                startTencentFaceAuth();
            } else {
                // 注册尚未完成，提示用户稍后再试
                mFragment.showToast("签约账号注册处理中，请稍后再试");
            }
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * 解析个人用户注册
     */
    private void parseSSQRegister(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            SignRegBean.DataBean dataBean = ((SignRegBean) data).data;
            // Status "5" skips the status query and goes straight to face verification; any other
            // status triggers one asyncStatus query using the taskId and account from this
            // response.
            if ("5".equals(dataBean.status)) {
                startTencentFaceAuth();
            } else {
                ssqQueryRegisterStatus(dataBean);
            }
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     *  启动腾讯人脸识别服务
     */
    protected void startTencentFaceAuth() {
        // 人脸识别订单编号，格式：zj时间戳
        String orderNo = "zj" + System.currentTimeMillis();
        // For a clock reading of 1234567890123 ms the order number is zj1234567890123;
        // parseTencentAuth later caches the orderNo from the response, not this local value.
        mMap.clear();
        // The account comes from CacheHelper.getPhone rather than this class's getPhone, which
        // reads SharedPreferences.
        mMap.put("account", CacheHelper.getPhone());
        mMap.put("orderNo", orderNo);
        createModel(VerifyBean.class, true).loadData("zjzl/sign/idcardFaceVerify", mMap);
    }

    /**
     *  异步查询注册结果
     */
    private void ssqQueryRegisterStatus(SignRegBean.DataBean bean) {
        mMap.clear();
        // Both values come from the registration response, so this query can only follow
        // personalUserReg.
        mMap.put("taskId", bean.taskId);
        mMap.put("account", bean.account);
        createModel(SignRegBean.class, true).loadData("zjzl/sign/asyncStatus", mMap);
    }

    private void parseContractQuery(BaseBean data) {
        // The contract is cached before the hook runs, so a later loadPersonalContract(false) can
        // answer without a request.
        if (CodeUtils.checkSuccess(data)) {
            PersonalContractBean.DataBean dataBean = ((PersonalContractBean) data).data;
            // 将合同数据缓存起来
            CacheHelper.putContract(dataBean);
            onPersonalContractLoadSuccess(dataBean);
        } else {
            onContractLoadFail(data.msg);
        }
    }

    protected void onContractLoadFail(String msg) {
        L.d("BasePresenter onContractLoadFail: " + msg);
    }

    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean bean) {
        L.d("BasePresenter onContractLoadSuccess");
    }

    public void loadPersonalContract(boolean isRefresh) {
        PersonalContractBean.DataBean dataBean = CacheHelper.getContract();
        // The cache is used only when it holds a contract and no refresh is asked; otherwise a
        // request is sent with appKey and zjhm.
        if (dataBean != null && !isRefresh) {
            onPersonalContractLoadSuccess(dataBean);
        } else {
            mMap.clear();
            CommonModel model = createModel(PersonalContractBean.class);
            mMap.put("appKey", CacheHelper.getAppKey());
            mMap.put("zjhm", CacheHelper.getUserCardID());
            // Unlike the other requests here, this one goes through loadDataEncode, so the
            // parameters travel encrypted as one field.
            model.loadDataEncode("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
        }
    }

    /**
     * The no-argument form always refreshes and ignores the cache.
     */
    protected void loadPersonalContract() {
        loadPersonalContract(true);
    }

    /**
     * 执行电子签约的注册逻辑
     *@params name 租赁人
     *@params identity 身份证号码
     *@params account 手机号码
     *@params status 是否已经注册
     */
    protected void performSSQRegister(String name, String identity, String account, boolean status) {
        mMap.clear();
        mMap.put("name", name);
        mMap.put("identity", identity);
        mMap.put("account", account);
        // status is sent as a boolean, unlike the string status codes that come back in the
        // response.
        mMap.put("status", status);
        createModel(SignRegBean.class, true).loadData("zjzl/sign/personalUserReg", mMap);
    }

    protected void createSSQTemplate(String signer,String title, String valueNames,
                                     String dtype, String varNames) {
        // Shorthand that passes true for isShow.
        createSSQTemplate(signer,title, valueNames, dtype, varNames, true);
    }

    /**
     * 创建签署模板文档
     * @param signer 签署人
     * @param title 文件名称
     * @param valueNames 模板参数的变量值列表
     * @param dtype 内容格式
     * @param varNames 模板的变量名列表
     * @param isShow 是否显示加载对话框
     */
    protected void createSSQTemplate(String signer,String title, String valueNames,
                                     String dtype, String varNames, boolean isShow) {
        mMap.clear();
        mMap.put("signer", signer);
        mMap.put("templateToken", "");
        // 图片的Signature Base64编码数据
        mMap.put("jiaSign", "");
        mMap.put("userSign", "");
        // isFaceAuth, version and isDrawSignatureImage are fixed numbers, and templateToken,
        // jiaSign and userSign are always empty strings in this request.
        mMap.put("isFaceAuth", 0);
        // 接口版本
        mMap.put("version", 3);
        // account repeats signer.
        mMap.put("account", signer);
        mMap.put("isDrawSignatureImage", 2);
        mMap.put("title", title);
        // 模板参数的内容格式
        mMap.put("dtype", dtype);
        // 模板的变量名列表
        mMap.put("varNames", varNames);
        // 模板参数的变量值列表
        mMap.put("valueNames", valueNames);

        // These values are read from CacheHelper at call time, not passed in by the caller.
        mMap.put("name", CacheHelper.getCommonName());
        mMap.put("address", CacheHelper.getCommonAddress());
        mMap.put("village", CacheHelper.getCommonProject());
        mMap.put("htbh", CacheHelper.getCommonBH());
        mMap.put("ywglbs", CacheHelper.getCommonID());
        mMap.put("appKey", CacheHelper.getAppKey());
        // 人员身份信息（证件号码）
        mMap.put("phone", CacheHelper.getUserCardID());
        // 业务归类
        mMap.put("ywgllb", 1);
        // Sends the order number cached by parseTencentAuth, so this should follow a successful
        // face verification request; otherwise whatever CacheHelper currently holds is sent.
        mMap.put("orderNo", CacheHelper.getTencetOrderNo());
        createModel(SignTemplateBean.class, isShow).loadData("zjzl/sign/sendByTemplate", mMap);
    }

    protected void loadUnitContract(boolean isRefresh) {
        UnitContractBean.DataBean.ListBean bean = CacheHelper.getUnitContract();
        // Same cache rule as loadPersonalContract; the request goes out through plain loadData,
        // while the response is decrypted in parseUnitContract.
        if (bean != null && !isRefresh) {
            onUnitContractLoadSuccess(bean);
        } else {
            mMap.clear();
            mMap.put("zjhm", CacheHelper.getUserCardID());
            createModel(UnitContractBean.class).loadData("zjzl/appEmployee/list", mMap);
        }
    }

    protected void loadUnitContract() {
        loadUnitContract(true);
    }

    protected void loadCommonContract(boolean isRefresh) {
        // Chooses the branch by CacheHelper.isPersonUser; success reaches
        // onPersonalContractLoadSuccess or onUnitContractLoadSuccess depending on the branch, but
        // both report failure through onContractLoadFail.
        if (CacheHelper.isPersonUser()) {
            loadPersonalContract(isRefresh);
        } else {
            loadUnitContract(isRefresh);
        }
    }

    protected void loadCommonContract() {
        loadCommonContract(true);
    }

    /**
     * No-op overrides, so subclasses can call super before their own handling.
     */
    @Override
    public void onDataError(String url, String msg) {}

    @Override
    public void onError(String url, String msg) {}
}
