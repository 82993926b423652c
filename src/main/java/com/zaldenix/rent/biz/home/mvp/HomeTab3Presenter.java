/*
 * Presenter for the market-rent listing tab. load sends the filter set to the list endpoint, and
 * onSuccess routes replies by path. parseMarketList keeps only rows whose type is "3", hands them
 * to the view, and then always starts loadSearch to fetch search keywords. isLoad records that at
 * least one filtered row has been shown, and onError uses it to show the retry view only before
 * that.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.util.Log;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.MarketSearchBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTab3Presenter extends BaseFragmentPresenter<HomeTab3Contract.View>
        implements HomeTab3Contract.Presenter {

    /**
     * Set only when a reply yields at least one row of type 3; never reset in this class.
     */
    private boolean isLoad;

    public HomeTab3Presenter(HomeTab3Contract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        Log.i("HomeTab3Presenter", "onSuccess,url :  "+url);
        Log.i("HomeTab3Presenter", "onSuccess,bean :  "+data.toString());
        switch (url) {
            case "zjzl/appSousc/list":
                parseMarketSearch(data);
                break;
            case "zjzl/app/scSearchList":
                parseMarketList(data);
                break;
            default:
                break;
        }
    }

    private void parseMarketSearch(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            MarketSearchBean bean = (MarketSearchBean) data;
            ArrayList<MarketSearchBean.DataBean> list = bean.data;
            // An empty or missing keyword list leaves the view untouched, and a failed keyword
            // reply shows nothing either.
            if (list != null && list.size() > 0) {
                mFragment.onUpdateSearch(list);
            }
        }
    }

    @Override
    public void loadSearch() {
        CommonModel<MarketSearchBean> model = createModel(MarketSearchBean.class);
        // Sends the same mMap that load filled, so the keyword request carries the current filter
        // keys.
        model.loadData("zjzl/appSousc/list", mMap);
    }

    private void parseMarketList(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            MarketListBean bean = (MarketListBean) data;
            MarketListBean.DataBean list = bean.data;
            // Filtered copy. With rows of type 3, 1 and 3, list2 holds the first and third.
            List<MarketListBean.DataBean.ListBean> list2 = new ArrayList<>();
            if (list.list != null && list.list.size() > 0) {
                // 只保留类型为 3 的房源
                for (int i = 0; i < list.list.size(); i++) {
                    if ("3".equals(list.list.get(i).type)) {
                        list2.add(list.list.get(i));
                    }
                }
                if(list2.size() > 0) {
                    isLoad = true;
                    mFragment.onUpdateUI(list2);
                } else {
                    // The view gets an empty list as well as the no-data message, both when no row
                    // has type 3 and when the reply has no rows.
                    ArrayList<MarketListBean.DataBean.ListBean> empty = new ArrayList<>();
                    mFragment.onUpdateUI(empty);
                    mFragment.onShowError(R.string.text_no_data);
                }
            } else {
                ArrayList<MarketListBean.DataBean.ListBean> empty = new ArrayList<>();
                mFragment.onUpdateUI(empty);
                mFragment.onShowError(R.string.text_no_data);
            }
            // 加载市场化搜索关键字
            loadSearch();
        } else {
            mFragment.onShowError(R.string.text_click_retry);
        }
    }

    /**
     * 市场化人才用房列表数据
     */
    @Override
    public void load(String area, String type, String houseType, String longitude, String latitude,
                     String orientations, String lift, String metro, String decorate, String name) {
        CommonModel<MarketListBean> model = createModel(MarketListBean.class);
        mMap.put("area", area);
        mMap.put("type", type);
        mMap.put("houseType", houseType);
        mMap.put("longitude", longitude);
        mMap.put("latitude", latitude);
        mMap.put("orientations", orientations);
        mMap.put("lift", lift);
        mMap.put("metro", metro);
        mMap.put("name", name);
        mMap.put("decorate", decorate);
        // Each filter is put as given, including null. pageSize is 115 and operation is 1 on every
        // call.
        mMap.put("pageSize", 115);
        mMap.put("operation", 1);

        model.loadData("zjzl/app/scSearchList", mMap);
    }

    @Override
    public void onError(String url, String message) {
        super.onError(url, message);
        // Once a filtered row has been shown, later failures of either request add no message
        // here.
        if (!isLoad) {
            mFragment.onShowError(R.string.text_click_retry);
        }
    }
}
