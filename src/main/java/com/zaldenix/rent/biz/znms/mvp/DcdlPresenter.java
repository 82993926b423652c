/*
 * Loads one DcdlBean record for the current user in two steps: first find the user's room
 * identifier, then request getLockPowerList for it. Person users get the room id from the personal
 * contract load inherited from the base presenter. Other users get it from the Z027 request, sent
 * with the cached app key, name and card number. Replies come back through onSuccess and onError,
 * which route by request path. Both requests share the inherited mMap, so each call clears it
 * before filling it, and each failure handled here ends in the view's onLoadError.
 */
package com.zaldenix.rent.biz.znms.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.Z027Bean;
import com.zaldenix.rent.biz.znms.entity.DcdlBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class DcdlPresenter extends BaseFragmentPresenter<DcdlContract.View> implements DcdlContract.Presenter {
    public DcdlPresenter(DcdlContract.View view) {
        super(view);
    }

    @Override
    public void onLoad() {
        // Both branches are asynchronous and show nothing themselves; they only lead to
        // getLockPowerList once the room id arrives.
        if (CacheHelper.isPersonUser()) {
            loadPersonalContract(false);
        } else {
            performZ027(CacheHelper.getAppKey(), CacheHelper.getUserName(), CacheHelper.getUserCardID());
        }
    }

    private void performZ027(String system, String name, String cardID) {
        if (BuildUtils.isDebug()) cardID = "000000190001010000";//测试用户

        // Clearing first keeps keys from an earlier request, such as roomIds, out of this one.
        mMap.clear();
        mMap.put("appKey", system);
        mMap.put("xm", name);
        mMap.put("zjhm", cardID);
        createModel(Z027Bean.class).loadData("zjzl/SK/json/Z027", mMap);
    }

    private void getLockPowerList(String fyid) {
        if (BuildUtils.isDebug()) fyid = "ae71d8df8ca04cd6875b37f2643791fd";
        mMap.clear();
        mMap.put("roomIds", fyid);
        createModel(DcdlBean.class).loadData("zjzl/guard/getLockPowerList", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        super.onSuccess(url, baseBean);
        // url is the request path, so each case must match the exact string passed to
        // loadData.
        switch (url) {
            case "zjzl/guard/getLockPowerList":
                parseDcdlQuery(baseBean);
                break;
            case "zjzl/SK/json/Z027":
                parseZ027(baseBean);
                break;
        }
    }

    private void parseZ027(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z027Bean z027Bean = (Z027Bean) baseBean;
            Z027Bean.DataBean dataBean = z027Bean.data;
            // The fycode from the Z027 data serves as the room id, the same role fyid plays for
            // person users.
            getLockPowerList(dataBean.fycode);
        } else {
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        getLockPowerList(dataBean.fyid);
    }

    @Override
    protected void onContractLoadFail(String error) {
        super.onContractLoadFail(error);
        mFragment.onLoadError(error);
    }

    private void parseDcdlQuery(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            DcdlBean dcdlBean = (DcdlBean) baseBean;
            List<DcdlBean.DataBean> list = dcdlBean.data;
            // Only the first item is shown; a null or empty list shows the no-data text instead of
            // the server message.
            if (null != list && list.size() > 0) {
                DcdlBean.DataBean dataBean = list.get(0);
                mFragment.onUpdateUI(dataBean);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        // Only these four paths map to the retry text; any other path gets only the base class
        // handling.
        switch (url) {
            case "zjzl/SK/json/Z027":
            case "zjzl/appEmployee/list":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
            case "zjzl/guard/getLockPowerList":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }
}
