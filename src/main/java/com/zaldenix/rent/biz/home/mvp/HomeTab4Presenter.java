/*
 * Presenter for the affordable-housing list. load sends district, type and area-range filters, and
 * every reply, whatever its path, is parsed as a HomeBean list. isLoad is set on the first
 * non-empty list and stops onError from showing the retry view after rows have been shown.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function ：经济适用住房数据接口
 */
public class HomeTab4Presenter extends BaseFragmentPresenter<HomeTab4Contract.View>
        implements HomeTab4Contract.Presenter{

    private boolean isLoad;

    public HomeTab4Presenter(HomeTab4Contract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        // The url is not checked; each reply goes to parseList.
        parseList(data);
    }

    private void parseList(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            HomeBean bean = (HomeBean) data;
            List<HomeBean.DataBean.ListBean> list = bean.data.list;
            if (list != null && list.size() > 0) {
                isLoad = true;
                mFragment.onUpdateUI(list);
            } else {
                // An empty reply sends an empty list and the no-data message but leaves isLoad
                // unchanged.
                ArrayList<HomeBean.DataBean.ListBean> empty = new ArrayList<>();
                mFragment.onUpdateUI(empty);
                mFragment.onShowError(R.string.text_no_data);
            }
        } else {
            mFragment.onShowError(R.string.text_click_retry);
        }
    }

    /**
     * 加载房源列表,空参数按空字符串传
     *
     * @param area     区
     * @param type     房源类型
     * @param acreageB 面积区间起始值
     * @param acreageE 面积区间结束值
     */
    @Override
    public void load(String area, String type, String acreageB, String acreageE) {
        CommonModel<HomeBean> model = createModel(HomeBean.class);
        // Null or empty filters become empty strings. For example, area null and acreageB "50"
        // send area "" and acreage_b "50".
        mMap.put("area", TextUtils.isEmpty(area) ? "" : area);
        mMap.put("type", TextUtils.isEmpty(type) ? "" : type);
        mMap.put("acreage_b", TextUtils.isEmpty(acreageB) ? "" : acreageB);
        mMap.put("acreage_e", TextUtils.isEmpty(acreageE) ? "" : acreageE);
        mMap.put("pageSize", 50);
        model.loadData("zjzl/a/app/bus001", mMap);
    }

    @Override
    public void onError(String url, String message) {
        super.onError(url, message);
        // Before any non-empty list has arrived, a failure shows the retry view; after that, this
        // method adds nothing beyond the base handling.
        if(!isLoad){
            mFragment.onShowError(R.string.text_click_retry);
        }
    }
}
