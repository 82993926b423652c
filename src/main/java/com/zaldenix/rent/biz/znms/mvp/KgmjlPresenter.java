/*
 * Loads the open-door records for the current user and hands them to the view. onLoad picks the
 * card number (a fixed one in debug builds) and requests the first page of 20 records. onSuccess
 * and onError route the reply by request path. Parsing passes the whole records list to the view
 * or reports an error.
 */
package com.zaldenix.rent.biz.znms.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.znms.entity.KgmjlBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class KgmjlPresenter extends BaseFragmentPresenter<KgmjlContract.View> implements KgmjlContract.Presenter {
    public KgmjlPresenter(KgmjlContract.View view) {
        super(view);
    }

    @Override
    public void onLoad() {
        String idNumber = BuildUtils.isDebug() ? "00000000" //测试用户
                : CacheHelper.getUserCardID();
        // Always page 1 with 20 records; later pages are never requested here.
        getOpenDoorList(idNumber, 1, 20);
    }

    private void getOpenDoorList(String idNumber, int current, int size) {
        // mMap is shared by requests, so it is cleared before the card number is stored under
        // primaryKey.
        mMap.clear();
        mMap.put("primaryKey", idNumber);
        mMap.put("current", current);
        mMap.put("size", size);
        createModel(KgmjlBean.class).loadData("zjzl/guard/getOpenDoorList", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // Only the open-door list path is handled. Other paths are ignored.
        switch (url) {
            case "zjzl/guard/getOpenDoorList":
                parseBean(baseBean);
                break;
        }
    }

    private void parseBean(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            KgmjlBean kgmjlBean = (KgmjlBean) baseBean;
            KgmjlBean.DataBean dataBean = kgmjlBean.data;
            List<KgmjlBean.DataBean.RecordsBean> list = dataBean.records;
            if (null != list && list.size() > 0) {
                mFragment.onUpdateUI(list);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            // A non-success response also shows the no-data text rather than the server's msg.
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        // Errors on other paths get only the base class handling.
        if ("zjzl/guard/getOpenDoorList".equals(url)) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }
}
