/*
 * Presenter for the map screen. load requests housing listings, and a successful reply is turned
 * into a list plus map coordinates for the view; the banner request is then chained on. onSuccess
 * routes each reply by request path to parseList or parseBanner. The isFirst flag, shared by
 * parseList and onError, decides whether a failure shows the full retry view or only the
 * refresh-failed notice.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function ：电子地图数据接口
 */
public class HomeTab2Presenter extends BaseFragmentPresenter<HomeTab2Contract.View>
        implements HomeTab2Contract.Presenter{

    /**
     * 是否第一次进入
     */
    private boolean isFirst = true;

    public HomeTab2Presenter(HomeTab2Contract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        switch (url) {
            case "zjzl/app/gzfSearchList":
                parseList(data);
                break;
            case "zjzl/appRotation/list":
                parseBanner(data);
                break;
            default:
                break;
        }
    }

    /**
     * 地图轮播图
     */
    private void parseBanner(BaseBean data) {
        if(CodeUtils.checkSuccess(data)) {
            Tab5BannerBean bannerBean = (Tab5BannerBean) data;

            List<Tab5BannerBean.DataBean.ListBean> bannerList = bannerBean.data.list;
            if (bannerList != null && bannerList.size() > 0) {
                mFragment.setBanner(bannerList);
            }
        }
    }

    /**
     * 地图数据
     */
    private void parseList(BaseBean data) {
        if(CodeUtils.checkSuccess(data)) {
            HomeBean homeBean = (HomeBean) data;

            List<HomeBean.DataBean.ListBean> list = homeBean.data.list;
            if (list != null && list.size() > 0) {
                // Positions only get rows whose latitude and longitude are both non-zero. A row at
                // 0,0 stays in list but adds no marker. With three rows where the second has
                // latitude 0, list has 3 items and positions has 2, so their indexes do not line
                // up.
                List<LatLng> e = new ArrayList<>();
                for (HomeBean.DataBean.ListBean bean : list) {
                    double latitude = bean.latitude;
                    double longitude = bean.longitude;
                    if (latitude != 0 && longitude != 0) {
                        LatLng latLng = new LatLng(latitude, longitude);
                        e.add(latLng);
                    }
                }
                // Cleared before loadBanner runs, so a later banner failure reaches onError with
                // isFirst false and is ignored there.
                isFirst = false;
                mFragment.onUpdateUI(list, e);
                loadBanner();
            } else {
                mFragment.onShowError(R.string.text_no_data);
            }
        } else {
            // 仅首次进入时显示重试
            if(isFirst){
                mFragment.onShowError(R.string.text_click_retry);
            } else {
                mFragment.onRefreshFail();
            }
        }
    }

    @Override
    public void load(String area, String type) {
        CommonModel<HomeBean> model = createModel(HomeBean.class);
        // Null or empty filters are sent as empty strings rather than left out.
        mMap.put("areaCode", TextUtils.isEmpty(area) ? "" : area);
        mMap.put("type", TextUtils.isEmpty(type) ? "" : type);
        mMap.put("pageSize", 50);
        model.loadData("zjzl/app/gzfSearchList", mMap);
    }

    /**
     * 地图轮播图
     */
    @Override
    public void loadBanner(){
        // Clears the shared mMap so the banner request does not carry the list filters that load
        // put there.
        mMap.clear();
        mMap.put("effectiveness",1);
        CommonModel<Tab5BannerBean> model = createModel(Tab5BannerBean.class);
        model.loadData("zjzl/appRotation/list", mMap);
    }

    /**
     * 加载出错
     */
    @Override
    public void onError(String url, String message) {
        super.onError(url, message);
        // 首次进入显示重试,否则提示刷新失败
        if(isFirst){
            mFragment.onShowError(R.string.text_click_retry);
        } else if (!"zjzl/appRotation/list".equals(url)) {
            mFragment.onRefreshFail();
        }
    }
}
