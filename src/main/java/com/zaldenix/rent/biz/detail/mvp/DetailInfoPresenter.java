/*
 * Loads paged results into a BaseListPresenter view and parses the responses as HomeBean.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseListContract;
import com.zaldenix.rent.base.mvp.BaseListPresenter;
import com.zaldenix.rent.base.mvp.BaseModel;
import com.zaldenix.rent.biz.home.entity.HomeBean;

public class DetailInfoPresenter extends BaseListPresenter implements DetailInfoContract.Presenter {
    public DetailInfoPresenter(BaseListContract.View view) {
        super(view);
    }

    @Override
    protected String getListUrl() {
        return "zjzl/app/fyxxSearch";
    }

    @Override
    public void onLoad(String url, boolean init, String id, String floor, String roomNumber) {
        mMap.clear();
        // Only init resets mPage to 1; otherwise the request sends whatever mPage the base class
        // currently holds.
        if (init) {
            mPage = 1;
        }
        BaseModel model = createModel(HomeBean.class);

        mMap.put("pageNo", mPage);
        mMap.put("pageSize", mNum);
        mMap.put("id", id);
        mMap.put("floor", floor);
        mMap.put("roomNumber", roomNumber);
        // The request goes to the url argument, not to getListUrl.
        model.loadData(url, mMap);
    }
}
