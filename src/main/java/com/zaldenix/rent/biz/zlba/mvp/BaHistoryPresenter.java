/*
 * Loads the filing history for the current user. onLoad sends the cached card ID and app key to
 * the Z039 endpoint. The base presenter then routes the reply back through onSuccess or onError. A
 * passing reply hands its data bean to the view, while a failed check or a transport error puts
 * the view into an error state instead.
 */
package com.zaldenix.rent.biz.zlba.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zlba.Z039Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 备案历史记录 presenter
 */
public class BaHistoryPresenter extends BaseFragmentPresenter<BaHistoryContract.View> implements BaHistoryContract.Presenter {

    public BaHistoryPresenter(BaHistoryContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String uri, BaseBean bean) {
        super.onSuccess(uri, bean);

        // Only Z039 replies are handled here; any other URI is left to the base class.
        if (uri.equals("zjzl/SK/json/Z039")) {
            parseZ039(bean);
        }
    }

    /**
     * 查询备案记录
     * @param bean
     */
    private void parseZ039(BaseBean bean) {

        if (CodeUtils.checkSuccess(bean)) {
            Z039Bean z039Bean = (Z039Bean) bean;

            Z039Bean.DataBean dataBean = z039Bean.data;

            mFragment.onUpdateUI(dataBean);
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    @Override
    public void onLoad() {
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());

        createModel(Z039Bean.class)
                .loadData("zjzl/SK/json/Z039", mMap);
    }

    @Override
    public void onError(String uri, String errorMsg) {
        super.onError(uri, errorMsg);

        // Transport errors ignore errorMsg and always show the click-to-retry text. Business
        // failures above show the server's msg instead.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
