/*
 * Drives the check-in confirmation screen. onLoad asks the base presenter for the current
 * contract; a personal contract is stored and used to query the check-in record, and that record
 * decides between showing the form, showing an error or opening the evaluation page. Unit
 * contracts are judged directly by their btype. next sends personal users through the base sign-up
 * and authorization steps, which end in a generated notice opened in a web view, while other users
 * go straight to the add-check-in screen.
 */
package com.zaldenix.rent.biz.sign.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.CheckinAddFragment;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.home.entity.CheckBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.AgentWebFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class CheckConfirmPresenter extends BaseFragmentPresenter<CheckConfirmContract.View>
        implements CheckConfirmContract.Presenter {

    /**
     * Personal contract from the last load; parseTzzt and onAuthSuccess read its fields without a
     * null check, so they depend on onPersonalContractLoadSuccess having run first.
     */
    private PersonalContractBean.DataBean mPersonalContractData;

    public CheckConfirmPresenter(CheckConfirmContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String api, BaseBean result) {
        super.onSuccess(api, result);

        // Only the check-in query result is parsed here; other API results are left to the base
        // presenter.
        switch (api) {
            case "zjzl/rztz/getRztz":
                parseTzzt(result);
                break;
        }
    }

    @Override
    public void onError(String api, String message) {
        // Each listed request failure shows the same tap-to-retry text in the error view; paths
        // not listed get only the base handling.
        super.onError(api, message);

        switch (api) {
            case "zjzl/rztz/getRztz":
                mFragment.onLoadError(mFragment.getBaseActivity()
                        .getString(R.string.text_click_retry));
                break;
            case "zjzl/appEmployee/list":
                mFragment.onLoadError(mFragment.getBaseActivity()
                        .getString(R.string.text_click_retry));
                break;
            case "zjzl/sign/personalUserReg":
                mFragment.onLoadError(mFragment.getBaseActivity()
                        .getString(R.string.text_click_retry));

                break;
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity()
                        .getString(R.string.text_click_retry));
                break;
            case "zjzl/SK/json/Z027":
                mFragment.onLoadError(mFragment.getBaseActivity()
                        .getString(R.string.text_click_retry));
                break;
        }
    }

    /**
     * 获取已签到信息，如果已签到情况跳转到“签到评价”
     */
    private void parseTzzt(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            CheckBean bean = (CheckBean) result;
            List<CheckBean.DataBean> dataList = bean.data;
            // A null or empty list means no check-in record yet, so the UI is shown.
            if (dataList != null && dataList.size() > 0) {
                // Only the first record is examined. With blzt "1" a debug build still caches it
                // and shows the form, a release build shows an error that includes the rzsj date
                // when present, and both then open the evaluation page; any other blzt caches the
                // record and shows the form.
                CheckBean.DataBean data = dataList.get(0);
                if ("1".equals(data.blzt)) {
                    if (BuildUtils.isDebug()) {
                        CacheHelper.putCheckIn(data);
                        mFragment.onUpdateUI(mPersonalContractData);
                    } else {
                        if (TextUtils.isEmpty(mPersonalContractData.rzsj)) {
                            mFragment.onLoadError("您的入住登记已提交");
                        } else {
                            mFragment.onLoadError("您的入住登记已成功," +
                                    "入住日期为" + mPersonalContractData.rzsj);
                        }
                    }

                    AgentWebFragment.add(mFragment.getBaseActivity(),
                            BuildUtils.getBaseUrlPrefix() + "/h5/checkMonitor/index.html",
                            "入住登记评价");
                } else {
                    CacheHelper.putCheckIn(data);
                    mFragment.onUpdateUI(mPersonalContractData);
                }
            } else {
                mFragment.onUpdateUI(mPersonalContractData);
            }
        } else {
            // A failed response still shows the form in debug builds; release builds show the
            // server message instead.
            if (BuildUtils.isDebug()) {
                mFragment.onUpdateUI(mPersonalContractData);
            } else {
                mFragment.onLoadError(result.msg);
            }
        }
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String shortUrl) {
        super.onSSQTemplateCreateSuccess(shortUrl);
        mFragment.onRemoveCurrent();
        WebViewFragment.add(mFragment.getBaseActivity(), shortUrl, "入住登记",
                4);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // dtype follows bzdxlx: "2" gives H2, "3" gives H1, and any other value, including null,
        // gives H3; for example bzdxlx "3" produces a notice template of type H1 built from the
        // stored contract.
        String dtype;
        if ("2".equals(mPersonalContractData.bzdxlx)) {
            dtype = "H2";
        } else if ("3".equals(mPersonalContractData.bzdxlx)) {
            dtype = "H1";
        } else {
            dtype = "H3";
        }
        createSSQTemplate(CacheHelper.getPhone(), "入住通知书",
                ContractHelper.genPersonalCheckTZS(mPersonalContractData), dtype,
                "userSign");
    }

    @Override
    public void next() {
        // Personal users must pass the base sign-up step first, whose success leads to
        // onAuthSuccess; everyone else goes straight to adding a check-in, with this screen
        // removed first.
        if (CacheHelper.isPersonUser()) {
            performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(),
                    CacheHelper.getPhone(), true);
        } else {
            mFragment.onRemoveCurrent();
            CheckinAddFragment.add(mFragment.getBaseActivity());
        }
    }

    @Override
    public void onLoad() {
        loadCommonContract();
    }

    /**
     * 获取登录人的合同信息
     */
    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);

        // Stored before the query so the later check-in result can pass the same contract to the
        // view.
        mPersonalContractData = data;
        queryRztz(mPersonalContractData.htbh, mPersonalContractData.zjhm);
    }

    /**
     * 查询是否已签到
     */
    private void queryRztz(String htbh, String zjhm) {
        // mMap is shared by every request of this presenter, so it is cleared before the contract
        // number and ID number are set.
        mMap.clear();
        mMap.put("htbh", htbh);
        mMap.put("zjhm", zjhm);
        createModel(CheckBean.class).loadData("zjzl/rztz/getRztz", mMap);
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        mFragment.onLoadError(message);
    }

    @Override
    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean data) {
        super.onUnitContractLoadSuccess(data);
        // For a unit contract, btype "1" is treated as an already completed check-in: release
        // builds show a message, debug builds show the form anyway; the view gets null because no
        // personal contract applies.
        if ("1".equals(data.btype)) {
            if (BuildUtils.isDebug()) {
                mFragment.onUpdateUI(null);
            } else {
                mFragment.onLoadError("您的入住登记已成功");
            }
        } else {
            mFragment.onUpdateUI(null);
        }
    }
}
