/*
 * Serves two flows chosen by the type passed to onLoad: type 0 signs the rental contract and any
 * other type handles the move-in procedure. Both start from the personal contract loaded by the
 * base presenter, which may be fetched once more for bzdxlx "0" or "1". For signing, an effective
 * contract ends with an error; otherwise the form is shown, and onGenSign leads through base
 * authorization to a template whose short URL opens the confirmation screen. For the procedure, an
 * effective contract triggers a chain of bank account, deposit and file status queries, each of
 * which may stop with the form or a message.
 */
package com.zaldenix.rent.biz.sign.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.BzjPayFragment;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.pay.entity.BZJBean;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.sign.ConfirmFragment;
import com.zaldenix.rent.biz.sign.entity.FileStatusBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.PersonalContractBestSign;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class SignAndProcessPresenter extends BaseFragmentPresenter<SignAndProcessContract.View>
        implements SignAndProcessContract.Presenter {

    /**
     * 0  签约合同
     * 其他  手续办理
     */
    private int mType;

    /**
     * Set once the extra contract query has been issued and never reset, so the re-query runs at
     * most once per presenter and a later contract result takes the normal branch.
     */
    private boolean mExistHJData;

    /**
     * Latest contract; the query helpers and result parsers read its fields without a null check,
     * so it must be set by onPersonalContractLoadSuccess first.
     */
    private PersonalContractBean.DataBean mData;

    public SignAndProcessPresenter(SignAndProcessContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String api, BaseBean result) {
        super.onSuccess(api, result);

        switch (api) {
            case "zjzl/SK/GIHSSQueryFileStatusById":
                parseFileStatus(result);
                break;
            case "zjzl/SK/GIHSSQueryBankAccount":
                parseQueryBankCard(result);
                break;
            case "zjzl/bzj/GIHSSQueryDeposit":
                parseBZJ(result);
                break;
        }
    }

    private void parseBZJ(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            BZJBean bean = (BZJBean) result;
            // bzjjnzt "2" leads to the file status query for the contract id; any other value
            // shows the form.
            if ("2".equals(bean.data.bzjjnzt)) {
                queryZ021Status(mData.id);
            } else {
                mFragment.onUpdateUI(mData);
            }
        } else {
            mFragment.onLoadError(result.msg);
        }
    }

    private void parseQueryBankCard(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            // A successful account query continues to the deposit query only for bzdxlx "2" or
            // "3"; other types are reported as finished, and a failed query shows the form.
            if ("2".equals(mData.bzdxlx) ||
                    "3".equals(mData.bzdxlx)) {
                queryBZJ();
            } else {
                mFragment.onLoadError("您的手续办理已完成");
            }
        } else {
            mFragment.onUpdateUI(mData);
        }
    }

    private void parseFileStatus(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            FileStatusBean bean = (FileStatusBean) result;
            List<FileStatusBean.DataBean.DatalistBean> list = bean.data.datalist;
            if (list != null && list.size() > 0) {
                // Only the first file record counts: fjxzzt "2" ends with the deposit-done
                // message, while any other state, an empty list or a failed response shows the
                // form.
                if ("2".equals(list.get(0).fjxzzt)) {
                    mFragment.onLoadError("您的保证金缴纳已完成");
                } else {
                    mFragment.onUpdateUI(mData);
                }
            } else {
                mFragment.onUpdateUI(mData);
            }
        } else {
            mFragment.onUpdateUI(mData);
        }
    }

    @Override
    public void onError(String api, String error) {
        super.onError(api, error);

        // Each listed failure shows the retry text; other paths get only the base handling.
        switch (api) {
            case "zjzl/SK/GIHSSQueryFileStatusById":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                        .text_click_retry));
                break;
            case "zjzl/SK/GIHSSQueryBankAccount":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                        .text_click_retry));
                break;
            case "zjzl/bzj/GIHSSQueryDeposit":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                        .text_click_retry));
                break;
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                        .text_click_retry));
                break;
        }
    }

    private void queryBZJ() {
        mMap.clear();
        CommonModel model = createModel(BZJBean.class);
        mMap.put("xm", mData.xm);
        mMap.put("zjhm", mData.zjhm);
        mMap.put("htbh", mData.htbh);
        mMap.put("appKey", CacheHelper.getAppKey());
        model.loadData("zjzl/bzj/GIHSSQueryDeposit", mMap);
    }

    private void queryBankCard() {
        mMap.clear();
        mMap.put("xm", mData.xm);
        mMap.put("zjhm", mData.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        // Unlike the other queries, this one is sent through loadDataEncode.
        createModel(BuckleBean.class).loadDataEncode("zjzl/SK/GIHSSQueryBankAccount",
                mMap);
    }

    private void enterNext() {
        // bzdxlx "2" or "3" continues to the deposit payment screen, every other value, including
        // null, to the rent deduction screen.
        if ("2".equals(mData.bzdxlx) ||
                "3".equals(mData.bzdxlx)) {
            BzjPayFragment.add(mFragment.getBaseActivity());
        } else {
            RentBuckleFragment.add(mFragment.getBaseActivity());
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);

        mData = data;

        // A contract with bzdxlx "0" or "1" is fetched once more through queryPersonalContract
        // before any decision is made.
        if (("0".equals(mData.bzdxlx)
                || "1".equals(mData.bzdxlx))
                && !mExistHJData) {
            queryPersonalContract();
            mExistHJData = true;
        } else {
            if (mType == 0) {
                // A contract counts as effective when sxsj is non-empty and lsbz is "0"; for
                // example sxsj set with lsbz "1" shows the form in signing mode but an error in
                // procedure mode.
                if (!TextUtils.isEmpty(mData.sxsj) && "0".equals(mData.lsbz)) {
                    mFragment.onLoadError("您的合同已签约生效,\n请前往手续办理功能办理入住");
                } else {
                    mFragment.onUpdateUI(mData);
                }
            } else {
                if (!TextUtils.isEmpty(mData.sxsj) && "0".equals(mData.lsbz)) {
                    queryBankCard();
                } else {
                    mFragment.onLoadError("您的合同未签约生效,\n请前往合同签约功能签约合同");
                }
            }
        }
    }

    /**
     * 获取登录人的合同信息
     */
    private void queryPersonalContract() {
        mMap.clear();
        CommonModel model = createModel(PersonalContractBean.class);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("sfdyht", 1);
        model.loadData("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        mFragment.onLoadError(message);
    }

    /**
     * 查询文件状态
     */
    private void queryZ021Status(String id) {
        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("ywgllb", 2);
        mMap.put("ywglbs", id);
        createModel(FileStatusBean.class).loadData("zjzl/SK/GIHSSQueryFileStatusById", mMap);
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String shortUrl) {
        super.onSSQTemplateCreateSuccess(shortUrl);
        mFragment.onRemoveCurrent();
        ConfirmFragment.add(mFragment.getBaseActivity(), shortUrl);
    }

    @Override
    public void onGenSign() {
        performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(),
                CacheHelper.getPhone(), true);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // After authorization, signing mode builds the contract template from the stored contract;
        // procedure mode skips the template and opens the payment screen picked by enterNext.
        if (mType == 0) {
            createSSQTemplate(CacheHelper.getPhone(), "公共租赁住房租赁合同",
                    new PersonalContractBestSign(mData).getJson(), getDtype(mData),
                    "userSign");
        } else {
            enterNext();
        }
    }

    @Override
    protected void onAuthFail(String msg) {
        // super is not called; the failure message goes straight to the view.
        mFragment.onFaceAuthFail(msg);
    }

    private String getDtype(PersonalContractBean.DataBean data) {
        // Maps bzdxlx to a template type: "3" gives C, "2" gives D, "1" gives F, and "0", null or
        // anything else gives E.
        if ("3".equals(data.bzdxlx)) {
            return "C";
        } else if ("2".equals(data.bzdxlx)) {
            return "D";
        } else if ("1".equals(data.bzdxlx)) {
            return "F";
        }else {
            return "E";
        }
    }

    @Override
    public void onLoad(int type) {
        mType = type;
        loadPersonalContract();
    }
}
