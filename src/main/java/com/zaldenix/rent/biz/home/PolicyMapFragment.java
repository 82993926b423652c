/*
 * Shows policy housing on a Baidu map. It centres the map on a fixed point, asks the presenter for
 * the list, and places one marker per row that has coordinates. Tapping a marker recentres the map
 * and shows a shared pop-up with that row's details. The pop-up's detail link opens the detail
 * page for the id in mId, the last tapped row. mId is the state the marker tap and the detail
 * click share, so the link always follows the most recent tap.
 */
package com.zaldenix.rent.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.biz.home.mvp.HomeTab2Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab2Presenter;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页 Tab2 公租房    政策房源
 * 政策房源    百度地图显示页面
 */
public class PolicyMapFragment extends BaseFragment<HomeTab2Presenter> implements HomeTab2Contract.View {
    @BindView(R.id.map_view)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Null until a marker has been tapped, so the detail link does nothing before the first tap.
     */
    private String mId;

    public static void add(BaseActivity activity) {
        BaseFragment fragment = new PolicyMapFragment();
        activity.addFragment(fragment);
    }

    @Override
    protected HomeTab2Presenter initPresenter() {
        return new HomeTab2Presenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("政策房源");

        mBaiduMap = mMapView.getMap();
        // Fixed start point. Only the position is applied to the map; the builder below never
        // reaches it.
        LatLng guangzhouCenter = new LatLng(23.134538, 113.262805);//以广州 所在地点来显示
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(guangzhouCenter);  //移动百度地图到指定位置
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(26);//缩放等级（未应用到地图）
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Loading starts as soon as the view exists. Results come back through onUpdateUI.
        mPresenter.load(null, null);
    }


    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Repeats the same unfiltered load as initView.
        mPresenter.load(null, null);
    }

    /**
     * positionList holds the points of the dataList rows that have both coordinates, in order; the
     * other rows get no marker. One pop-up view is shared by all markers and refilled on each tap.
     */
    @Override
    public void onUpdateUI(List<HomeBean.DataBean.ListBean> dataList, List<LatLng> positionList) {
        onLoadSuccess();

        // 初始化全局 InfoWindow 悬浮窗使用的 view
        final View windowView = View.inflate(mActivity, R.layout.view_policy_position, null);
        // 当前悬浮窗展示的控件
        ImageView imgExp = windowView.findViewById(R.id.url_img);
        TextView tvCName = windowView.findViewById(R.id.name_tv);
        TextView tvCArea = windowView.findViewById(R.id.area_tv);
        TextView tvCNum = windowView.findViewById(R.id.num_tv);
        TextView tvDetail = windowView.findViewById(R.id.detail_tv);
        // Reads mId at click time, not when the listener is created, so it follows whichever
        // marker was tapped last.
        tvDetail.setOnClickListener(v -> {// 详情点击事件
            if (!TextUtils.isEmpty(mId)) {
                DetailPolicyFragment.add(mActivity, 0, mId);
            }
        });

        // 初始化所有的 overlay markers
        final List<OverlayOptions> markerList = new ArrayList<>();

        // marker 图标使用的 view，每个点复用并更新名称
        View view = View.inflate(mActivity, R.layout.view_map_position_des, null);
        // One label view serves every marker. Its text must be set before
        // BitmapDescriptorFactory.fromView snapshots it, or a marker would carry the previous
        // row's name.
        TextView tvMarkerName = view.findViewById(R.id.name_tv);

        // p pairs each located bean with its coordinate.
        for (int i = 0, p = 0; i < dataList.size(); i++) {
            HomeBean.DataBean.ListBean bean = dataList.get(i);
            // A zero in either coordinate skips the row. p advances only for kept rows: for rows A
            // (located), B (latitude 0) and C (located), A gets positionList[0] and C gets
            // positionList[1].
            if (bean.latitude == 0 || bean.longitude == 0) {
                continue;
            }
            LatLng la = positionList.get(p++);
            tvMarkerName.setText(bean.name);

            Bundle b = new Bundle();
            // The whole bean rides on the marker under "total" so showWindowInfo can read it back
            // from extraInfo.
            b.putParcelable("total", bean);

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(view);

            OverlayOptions optionA = new MarkerOptions().position(la)
                    .extraInfo(b)
                    // 自定义 view drawable 图标
                    .icon(bitmap)
                    .period(20)
                    //生长动画效果
                    .animateType(MarkerOptions.MarkerAnimateType.grow);

            markerList.add(optionA);
        }

        // 将所有点添加到地图上
        mBaiduMap.addOverlays(markerList);

        // 地图 marker 点注册点击事件
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // 显示当前 marker 的悬浮窗
            showWindowInfo(windowView, imgExp, tvCName, tvCArea, tvCNum, marker, marker.getExtraInfo());
            // Returning true reports the tap as handled by this listener.
            return true;
        });
    }

    /**
     * Does nothing unless the marker carries a bundle with a bean. Otherwise it recentres on the
     * marker, refills the shared pop-up views and shows the pop-up at that position.
     */
    private void showWindowInfo(View windowView, ImageView iv, TextView tvCName, TextView tvCArea, TextView tvCNum
            , Marker marker, Bundle bundle) {

        if (bundle != null) {
            HomeBean.DataBean.ListBean bean = bundle.getParcelable("total");

            if (bean != null) {
                // Set before the pop-up appears so its detail link targets this row.
                mId = bean.id;

                // 将地图移到 marker 所在位置
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(marker.getPosition());
                mBaiduMap.setMapStatus(update);

                L.d("\nname: " + bean.name + "\naddress: " + bean.address + "\nnumber: " + bean.number + "\nurl: "
                        + BuildUtils.getImageUrl(bean.imagesIcon));
                tvCName.setText(bean.name);
                tvCArea.setText(bean.address);
                // For example, a number of 12 displays as "(12套)".
                tvCNum.setText(String.format("(%s套)", bean.number));
                // 更新悬浮窗图片
                GlideUtils.into(mActivity, BuildUtils.getImageUrl(bean.imagesIcon), iv);

                // Anchored at the marker with a y offset of -100.
                InfoWindow mInfoWindow = new InfoWindow(windowView, marker.getPosition(), -100);
                mBaiduMap.showInfoWindow(mInfoWindow);
            }
        }
    }

    /**
     * These contract callbacks have no effect on this map page.
     */
    @Override
    public void setBanner(List<Tab5BannerBean.DataBean.ListBean> list) {

    }

    @Override
    public void onRefreshFail() {

    }

    @Override
    public void onShowError(int messageResId) {

    }

    @Override
    public void onDestroyView() {
        // MapView needs its onDestroy forwarded from the host lifecycle. It is called here before
        // the base teardown runs.
        mMapView.onDestroy();
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policymap;
    }


    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}//end class
