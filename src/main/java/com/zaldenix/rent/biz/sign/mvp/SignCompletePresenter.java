/*
 * Turns signing-page actions into server requests and sends each response back to the view. Every
 * request method clears the shared mMap, fills it with values from CacheHelper or its arguments,
 * and sends it through a model from createModel. onSuccess and onError then choose what to tell
 * the view by matching the request URL. Adding a bank card is a two-step chain: the add request
 * records mPydkData, and when it returns, either a follow-up appBuckle/update request goes out or
 * the view is told the add is complete. onAgreeChange builds a template from cached change-room
 * data, and onSSQTemplateCreateSuccess passes the resulting url on to the view.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkout.entity.ChangeBean;
import com.zaldenix.rent.biz.checkout.entity.HfdjBestSign;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

public class SignCompletePresenter extends BaseFragmentPresenter<SignCompleteContract.View> implements
        SignCompleteContract.Presenter {

    public SignCompletePresenter(SignCompleteContract.View fragment) {
        super(fragment);
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        super.onSSQTemplateCreateSuccess(url);
        // The base class handles the template result first, then the view opens it with the url.
        mFragment.enterSSQChange(url);
    }

    /**
     * Set by addBankCard and read by both response handlers for the add-bank URL. Each addBankCard
     * call overwrites it, so passing null data skips the follow-up update.
     */
    private PydkBean.DataBean mPydkData;

    @Override
    public void onAgreeChange() {
        String phone = CacheHelper.getPhone();
        String htbh = "L";

        // Both field names go to createSSQTemplate as one comma-separated string.
        String imgField = "userSign,userSign2";

        ChangeBean.DataBean data = CacheHelper.getChangeRoomData();
        // Without cached change-room data, no template request is sent and the view only gets the
        // error message.
        if (data != null) {
            HfdjBestSign who = new HfdjBestSign(data.replacRoom, data.datalist);
            String json = who.getJson();
            createSSQTemplate(phone, "换房登记表", json, htbh, imgField, false);
        }else {
            mFragment.onLoadError("数据出错!");
        }
    }


    @Override
    public void onUpdateChangeStatus() {
        // Clearing first keeps keys from an earlier request out of this one, because every request
        // method shares mMap.
        mMap.clear();
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        // This request sends auditing 2 to the change-room URL, while updateCheckOutStatus sends 3
        // to the lease URL.
        mMap.put("auditing", 2);//审核状态
        createModel(BaseBean.class).loadData("zjzl/appReplacRoom/updateAuding", mMap);
    }


    @Override
    public void onSuccess(String url, BaseBean bean) {
        // The base handling runs before the URL-specific routing below.
        super.onSuccess(url, bean);

        // Each case must equal the exact URL string passed to loadData or loadDataEncode. There is
        // no default, so a URL that matches no case gets only the base handling.
        switch (url) {
            //签署合同
            case "zjzl/SKUserPay/doGIHSSContSign":
                if (CodeUtils.checkSuccess(bean)) {
                    mFragment.onUpdateUI();
                } else {
                    mFragment.onLoadError(bean.msg);
                }
                break;
            //代扣操作 进行中
            case "zjzl/SK/GIHSSAddBankAccount":
                // This path does not check the result. Success and failure both move on to the
                // status update when mPydkData is set, or to onAddBankComplete when it is not.
                if (mPydkData != null)
                    updateDKStatus(mPydkData.id);
                else
                    mFragment.onAddBankComplete();
                break;

            case "zjzl/SK/GIHSSChangeBankAccount":
                if (CodeUtils.checkSuccess(bean))
                    mFragment.onEditBankComplete();
                else {
                    mFragment.onLoadError(bean.msg);
                }
                break;
            //代扣操作 完成
            case "zjzl/appBuckle/update":
                // This is the end of the add-bank chain. Only a successful result reports
                // completion here.
                if (CodeUtils.checkSuccess(bean))
                    mFragment.onAddBankComplete();
                else {
                    mFragment.onLoadError(bean.msg);
                }
                break;

            //退房状态修改
            case "zjzl/appLease/updateAuding":
                if (CodeUtils.checkSuccess(bean)) {
                    mFragment.onUpdateCheckStatusSuccess();
                }else {
                    mFragment.onLoadError(bean.msg);
                }
                break;

            //换房状态修改
            case "zjzl/appReplacRoom/updateAuding":
                if (CodeUtils.checkSuccess(bean)) {
                    mFragment.onUpdateChangeStatusSuccess();
                }else {
                    mFragment.onLoadError(bean.msg);
                }


                break;
        }
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        // The contract-sign URL has no case here, so its errors get only the base handling.
        switch (url) {
            //代扣操作 进行中
            case "zjzl/SK/GIHSSAddBankAccount":
                if (mPydkData != null)
                    updateDKStatus(mPydkData.id);
                else
                    mFragment.onAddBankComplete();
                break;
            //代扣操作 完成
            case "zjzl/appBuckle/update":
                // A failed status update still reports the add as complete, the same as a
                // successful one.
                mFragment.onAddBankComplete();
                break;

            case "zjzl/SK/GIHSSChangeBankAccount":
            case "zjzl/appReplacRoom/updateAuding":
            case "zjzl/appLease/updateAuding":
                // These three requests show the shared retry text instead of the server's message.
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;

        }
    }

    @Override
    public void lockContract() {
        CommonModel model = createModel(BaseBean.class);
        mMap.clear();
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("appkey", CacheHelper.getAppKey());
        mMap.put("cardNum", CacheHelper.getUserCardID());
        mMap.put("id", CacheHelper.getContractID());
        mMap.put("phone", CacheHelper.getPhone());
        // The reply is handled in onSuccess, which calls onUpdateUI only when
        // CodeUtils.checkSuccess passes.
        model.loadData("zjzl/SKUserPay/doGIHSSContSign", mMap);
    }


    //////////////////////////// 以下是上传银行卡的方法
    @Override
    public void addBankCard(BankCard bank, PydkBean.DataBean data) {
        // Stored before sending, so the response handlers can decide whether to follow up with
        // updateDKStatus.
        mPydkData = data;
        mMap.clear();
        mMap.put("xm",bank.xm);
        mMap.put("zjhm",bank.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("jkrmc", bank.xm);
        mMap.put("jkrzjhm", bank.zjhm);
        mMap.put("ssyh", bank.ssyh);
        // This key and the other keys set to the constant 1 are fixed and do not come from the
        // card.
        mMap.put("yhklx", 1);
        mMap.put("yhkkh", bank.yhkkh);
        mMap.put("khhdz", 1);
        mMap.put("khhhh", 1);
        mMap.put("ylh", 1);
        mMap.put("dkdfxyh", 1);
        mMap.put("gx", 1);

        final CommonModel model = createModel(BaseBean.class);
        // This request goes through loadDataEncode rather than loadData, as does editBankCard.
        model.loadDataEncode("zjzl/SK/GIHSSAddBankAccount", mMap);

    }

    @Override
    public void editBankCard(BankCard bank) {
        // Sends the same parameter set as addBankCard, but to the change URL. It neither touches
        // mPydkData nor starts a follow-up request.
        mMap.clear();
        mMap.put("xm", bank.xm);
        mMap.put("zjhm", bank.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("jkrmc", bank.xm);
        mMap.put("jkrzjhm", bank.zjhm);
        mMap.put("ssyh", bank.ssyh);
        mMap.put("yhklx", 1);
        mMap.put("yhkkh", bank.yhkkh);
        mMap.put("khhdz", 1);
        mMap.put("khhhh", 1);
        mMap.put("ylh", 1);
        mMap.put("dkdfxyh", 1);
        mMap.put("gx", 1);

        final CommonModel model = createModel(BaseBean.class);
        model.loadDataEncode("zjzl/SK/GIHSSChangeBankAccount", mMap);

    }


    /**
     * Called only from the add-bank response cases. It sends the stored id with status 1.
     */
    private void updateDKStatus(String id) {
        mMap.clear();
        mMap.put("id", id);
        mMap.put("status", 1);
        final CommonModel model = createModel(BaseBean.class);
        model.loadData("zjzl/appBuckle/update", mMap);
    }

    @Override
    public void updateCheckOutStatus() {
        mMap.clear();
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("auditing", 3);//审核状态
        // The reply is routed by the appLease/updateAuding cases in onSuccess and onError.
        createModel(BaseBean.class).loadData("zjzl/appLease/updateAuding", mMap);

    }

}
