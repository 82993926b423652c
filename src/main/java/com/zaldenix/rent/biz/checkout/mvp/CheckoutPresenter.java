/*
 * Checks the checkout form, loads the state that depends on the contract, and sends the
 * room-change request, routing each network reply by its URL. The base class delivers the contract
 * to onPersonalContractLoadSuccess, which stores it in mSignData. When xqmc is set, it then
 * queries xqgxList, and parseCompany sets mIsXqzh before the UI is drawn. onChangeCommit later
 * reads mSignData and mIsXqzh to build its request. Every request reuses the inherited mMap, so
 * each sender clears it first. The names from getXqAll are kept in mXqmcNames after the first
 * successful load.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.biz.checkout.TackInfoFragment;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.function.entity.CompanyBean;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.SignTemplateBean;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenter extends BaseFragmentPresenter<CheckoutContract.View> implements CheckoutContract.Presenter {

    /**
     * True only after parseCompany gets a successful reply with a non-empty xqgxList.
     * onCommit(StringBuilder, int) resets it, and it decides the zhlx value in onChangeCommit.
     */
    private boolean mIsXqzh;
    private PersonalContractBean.DataBean mSignData;
    private List<String> mXqmcNames;

    public CheckoutPresenter(CheckoutContract.View view) {
        super(view);
    }

    @Override
    public void onCommit(String name, String cardId, String phone, String area, String time_year, String address, String deliverDate, String houseType, List<Album> albums, int type, int type_status) {
        // The checks run in a fixed order and stop at the first empty or unselected field, so each
        // attempt shows at most one toast.
        if (TextUtils.isEmpty(name)) {
            mFragment.showToast("请输入租户姓名");
            return;
        }

        if (TextUtils.isEmpty(cardId)) {
            mFragment.showToast("请输入身份证");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mFragment.showToast("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            mFragment.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(deliverDate)) {
            mFragment.showToast("请选择退房日期");
            return;
        }
        // A value of -1 marks a choice the user has not made yet, for both the reason and the
        // tenant type.
        if (-1 == type) {
            mFragment.showToast("请选择退房原因");
            return;
        }
        if (-1 == type_status) {
            mFragment.showToast("请选择租户类型");
        }
    }

    @Override
    public void onCommit(StringBuilder refundMonthSb, int refundReason) {
        // A null builder and an empty one are both rejected with the same date toast.
        if(refundMonthSb == null || TextUtils.isEmpty(refundMonthSb.toString())){
            mFragment.showToast("请选择退房日期");
            return;
        }

        if (-1 == refundReason) {
            mFragment.showToast("请选择退房原因");
            return;
        }
        // The flag is cleared before leaving this screen, and TackInfoFragment gets the month text
        // and the reason code as they are.
        mIsXqzh = false;
        mFragment.onRemoveCurrent();
        TackInfoFragment.add(mFragment.getBaseActivity(), refundMonthSb.toString(), refundReason);
    }

    @Override
    public void getXqmcList() {
        // Once a load has filled the names, later calls show the cached list without a network
        // request.
        if(mXqmcNames!=null){
            mFragment.onShowXqmc(mXqmcNames);
        }else{
            performLoadXqmc();
        }
    }

    @Override
    public void onChangeCommit() {
        // The map is shared with every other request, so clearing it keeps keys from an earlier
        // call out of this submission.
        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("phone", CacheHelper.getPhone());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        // mSignData must already be set by onPersonalContractLoadSuccess, because its fields are
        // read directly with no null check.
        mMap.put("htbh", mSignData.htbh);
        // The application time is the current epoch milliseconds, passed as a string and formatted
        // as yyyy-MM-dd.
        mMap.put("hfsqsj", DateUtil.timeStamp2Date(""+System.currentTimeMillis(),"yyyy-MM-dd"));
        mMap.put("hfyy", 1);
        mMap.put("area", mSignData.jzmj);
        mMap.put("hx", mSignData.hx);
        mMap.put("address",  mSignData.fwzl);
        mMap.put("fwyzj", mSignData.yzj);
        mMap.put("zlqx", mSignData.zlqx);
        // zhlx is 0 when parseCompany found a non-empty xqgxList, and 1 in every other case,
        // including when no query ran.
        mMap.put("zhlx", mIsXqzh?0:1);
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/submit", mMap);
    }

    private void performLoadXqmc() {
        mMap.clear();
        createModel(XqmcBean.class, true).loadData("zjzl/appRelation/getXqAll", mMap);
    }

    private void updateChangeStatus(String cardId, String htbh,String status) {
        mMap.clear();
        mMap.put("zjhm", cardId);
        mMap.put("htbh", htbh);
        mMap.put("auditing", status);
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/updateAuding", mMap);
    }

    private void performZ032(String cardId, String htbh,String name) {
        mMap.clear();
        mMap.put("zjhm", cardId);
        mMap.put("htbh", htbh);
        mMap.put("xm", name);
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/Z032", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        super.onSuccess(url, baseBean);
        // The base class handles each reply first. URLs that match no case get no further handling
        // here.
        switch (url) {
            case "zjzl/appLease/submit":
                parseCheckOut(baseBean);
                break;
            case "zjzl/appRelation/xqgxList":
                parseCompany(baseBean);
                break;
            case "zjzl/appReplacRoom/submit":
                parseChangeCommit(baseBean);
                break;
            case "zjzl/appRelation/getXqAll"://小区名称
                parseXqmcList(baseBean);
                break;
            case "zjzl/sign/sendByTemplate":
                parseTemplate(baseBean);
                break;
        }
    }

    private void parseChangeCommit(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            mFragment.onRemoveCurrent();
            SignCompleteFragment.add(mFragment.getBaseActivity(), 22);
        }else{
            mFragment.showToast(baseBean.msg);
        }
    }

    private void parseXqmcList(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            XqmcBean xqmcBean = (XqmcBean) baseBean;
            List<XqmcBean.DataBean> datas = xqmcBean.data;
            // With a null or empty list, mXqmcNames stays unset, so the next getXqmcList call
            // loads again.
            if(datas!=null && datas.size()!=0){
                mXqmcNames = new ArrayList<>();
                for(XqmcBean.DataBean data:datas){
                    mXqmcNames.add(data.xqmc);
                }
                mFragment.onShowXqmc(mXqmcNames);
            }else{
                mFragment.showToast("服务端没有获取到小区名称!");
            }
        }else{
            mFragment.showToast(baseBean.msg);
        }
    }

    private void queryWygs(String xqmc) {
        mMap.clear();
        CommonModel mModel = createModel(CompanyBean.class);
        mMap.put("xqmc", xqmc);
        mModel.loadData("zjzl/appRelation/xqgxList", mMap);
    }

    private void parseCompany(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            CompanyBean companyBean = (CompanyBean) baseBean;
            CompanyBean.DataBean data = companyBean.data;
            // For example, a successful reply with 2 entries sets the flag to true. A null or
            // empty list, or a failed reply, sets it to false.
            if(data.xqgxList!=null && data.xqgxList.size()>0){
                mIsXqzh = true;
            }else{
                mIsXqzh = false;
            }
        }else{
            mIsXqzh = false;
        }
        // The UI is refreshed on every path, so the screen is drawn whether or not the query
        // succeeded.
        mFragment.onUpdateUI(mSignData,mIsXqzh);
    }

    private void parseCheckOut(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            mFragment.onRemoveCurrent();
            SignCompleteFragment.add(mFragment.getBaseActivity(), 21);
        }else{
            mFragment.showToast(baseBean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        mSignData = data;
        // With an empty xqmc no query is made, and the UI is drawn at once with the current flag
        // value.
        if(TextUtils.isEmpty(mSignData.xqmc)){
            mFragment.onUpdateUI(mSignData,mIsXqzh);
        }else{
            queryWygs(mSignData.xqmc);
        }
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        mFragment.onLoadError(message);
    }

    private void parseTemplate(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            SignTemplateBean signTemplateBean = (SignTemplateBean) baseBean;
            // The returned shortUrl opens in a web view with this title and the value 1.
            WebViewFragment.add(mFragment.getBaseActivity(),signTemplateBean.data.shortUrl,"退房办理及房屋移交表",1);
        }else{
            mFragment.showToast(baseBean.msg);
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // Only the company query and the contract query show the retry text here; other failures
        // are left to the base class.
        switch (url){
            case "zjzl/appRelation/xqgxList":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }
}
