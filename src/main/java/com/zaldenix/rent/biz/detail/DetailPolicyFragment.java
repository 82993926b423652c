/*
 * Shows one policy housing listing. initData reads the listing id from the fragment arguments and
 * asks the presenter to load it. onLoadSuccess fills the text views, image carousel, map marker
 * and tag labels from the returned data and records the listing through RecordListingHelper. The
 * loaded data is kept in mData and the VR link in mVr, so the share and VR buttons only act after
 * a load has succeeded. While the page scrolls, the title bar fades in as the carousel moves away,
 * and the back and share icons swap at a set point; the map view follows the fragment's resume,
 * pause and destroy-view callbacks.
 */
package com.zaldenix.rent.biz.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.detail.adapter.ImagePagerAdapter;
import com.zaldenix.rent.biz.detail.entity.DetailPolicyBean;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.biz.detail.mvp.DetailContract;
import com.zaldenix.rent.biz.detail.mvp.DetailPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.UmengShareHelper;
import com.zaldenix.rent.util.StringUtils;
import com.zaldenix.rent.util.UltraViewPagerUtil;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 名    称：政策房源详情
 */
public class DetailPolicyFragment extends BaseFragment<DetailPresenter> implements DetailContract.View
        , ChangeScrollView.OnScrollChangeListener {

    /**
     * Argument keys used by add. In this class only KEY_ID is read back, in initData.
     */
    public final static String KEY_POSITION = "KEY_POSITION";
    public final static String KEY_ID = "KEY_ID";

    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewPager;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail_area)
    TextView tvDetailArea;
    @BindView(R.id.tv_detail_num)
    TextView tvDetailNum;
    @BindView(R.id.tv_detail_vr)
    TextView tvDetailVr;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.guide_tv)
    TextView mGuideTv;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.root_ll)
    ChangeScrollView mRootLl;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tag2_tv)
    TextView mVrTv;
    @BindView(R.id.tag3_tv)
    TextView mBusTv;
    @BindView(R.id.tag4_tv)
    TextView mMetroTv;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.left_img)
    ImageView mLeftImg;
    @BindView(R.id.tv_detail_info)
    TextView tvDetailInfo;

    private String id;
    private BaiduMap mMap;
    /**
     * True while the title bar is mostly transparent and the light icons are shown. It lets
     * onScrollChanged swap icon resources only when the threshold is crossed, not on every scroll
     * event.
     */
    private boolean isNormal = true;
    private String mVr;
    /**
     * Replaced on each onLoadSuccess, possibly with null. performShare checks it before building a
     * share.
     */
    private DetailPolicyBean.DataBean mData;

    /**
     * Puts the position and id into the fragment's arguments and hands the fragment to the
     * activity. Loading starts later, from initData, using the id.
     */
    public static void add(BaseActivity activity, int position, String id) {
        BaseFragment<DetailPresenter> fragment = new DetailPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_ID, id);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initView() {
        // The map handle is taken once here and used by chooseMyLocation and onDestroyView.
        // Registering the scroll listener is what drives the title fade.
        setToolbarGone();
        mMap = mMapView.getMap();

        mRootLl.setScrollViewListener(this);
    }

    private void initViewPager(List<ImagePagerBean> list) {
        // 初始化适配器
        ImagePagerAdapter adapter = new ImagePagerAdapter(mActivity, list);
        adapter.setOnItemClickListener(position -> {
            PhotoFragment.add(list, position, mActivity);
        });
        mUltraViewPager.setAdapter(adapter);
        // With one image or none, the pager keeps its default settings. From two images on, it
        // scrolls horizontally, advances every 3000 ms and shows an indicator.
        if (list != null && list.size() > 1) {
            mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            mUltraViewPager.setAutoScroll(3000);
            UltraViewPagerUtil.indicator(mActivity, mUltraViewPager, 10);
        }
    }

    @Override
    public void initData() {
        // Without arguments nothing is requested, and id stays null for later retries.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(KEY_ID);
            mPresenter.onLoad("zjzl/a/app/gzf001", id);
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad("zjzl/a/app/gzf001", id);
    }

    @Override
    @OnClick({R.id.left_img, R.id.right_img, R.id.tv_detail_vr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                removeFragment();
                break;
            case R.id.right_img:
                performShare();
                break;
            case R.id.tv_detail_vr:
                // Only a non-empty link opens the web view. Before any load mVr is null, so the
                // tap does nothing.
                if (!TextUtils.isEmpty(mVr)) {
                    WebViewFragment.add(mActivity, mVr, true, "VR看房");
                }
                break;
            default:
                break;
        }
    }

    private void performShare() {
        if (mData != null) {
            // The shared link ends with the listing id, the title is the listing name, and the
            // description is built from the address.
            String url = "https://rent-portal.example/h5/PolicyHouse/#/?houseId=" + id;
            String title = mData.name;
            String description = StringUtils.formatNull(mData.address);
            UmengShareHelper.share(mActivity, url, title, description, R.mipmap.logo, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功!");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享出错!");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("已取消分享!");
                }
            });
        } else {
            // Reached when no load has succeeded yet or the last response carried no data.
            showToast("当前没有可分享的链接!");
        }
    }

    @Override
    public void onLoadSuccess(BaseBean response) {
        // A response without data returns before the base onLoadSuccess() runs and before any view
        // is touched. The previous mData is still replaced by null, which disables sharing.
        mData = ((DetailPolicyBean) response).data;
        if (mData == null) {
            return;
        }
        onLoadSuccess();
        mRootLl.setVisibility(View.VISIBLE);
        tvDetailName.setText(mData.name);
        tvDetailAddress.setText(mData.address);
        tvDetailArea.setText(mData.areaname);
        tvDetailNum.setText(mData.number + " 套");
        mDetailTv.setText(mData.detail);
        mAddressTv.setText("地  址:  " + mData.address);
        mGuideTv.setText(mData.remarks);
        mVr = mData.vr;
        // The VR button is shown only for a link starting with http, and any other non-empty value
        // leaves it unchanged. The tag further down is hidden only when the value is empty.
        if (!TextUtils.isEmpty(mVr) && mVr.startsWith("http")) {
            tvDetailVr.setVisibility(View.VISIBLE);
        }
        // 加载地图
        if (!TextUtils.isEmpty(mData.latitude) && !TextUtils.isEmpty(mData.longitude)) {
            // Both coordinates must be present. They are passed latitude first, matching
            // chooseMyLocation's parameter order.
            chooseMyLocation(Double.parseDouble(mData.latitude), Double.parseDouble(mData.longitude));
        }
        List<DetailPolicyBean.DataBean.ListImgBean> listImg = mData.listImg;
        String iamgeUrl = "";
        if (listImg != null && listImg.size() > 0) {
            List<ImagePagerBean> beans = new ArrayList<>();
            for (int i = 0; i < listImg.size(); i++) {
                ImagePagerBean imagePagerBean = new ImagePagerBean();
                imagePagerBean.id = listImg.get(i).id;
                imagePagerBean.url = listImg.get(i).iamgeUrl;
                beans.add(imagePagerBean);
            }
            initViewPager(beans);
            // The first image also becomes the thumbnail passed to RecordListingHelper. Without
            // images an empty URL is passed.
            iamgeUrl = listImg.get(0).iamgeUrl;
        }
        RecordListingHelper.setListing(getContext(), RecordListingHelper.build(mData.id, iamgeUrl, mData.name, mData.acreage, mData.address, "价格面议", 2));

        //VR
        if (TextUtils.isEmpty(mData.vr)) {
            mVrTv.setVisibility(View.GONE);
        }
        //公交
        if (!"1".equals(mData.bus)) {
            // Reached unless bus is exactly "1". Calling equals on the literal also handles a null
            // field, which hides the tag too; the metro tag below follows the same rule.
            mBusTv.setVisibility(View.GONE);
        }
        //地铁
        if (!"1".equals(mData.metro)) {
            mMetroTv.setVisibility(View.GONE);
        }

    }

    // 在地图上标出房源位置
    private void chooseMyLocation(double latitude, double longitude) {
        // 开启定位图层
        mMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .satellitesNum(20)
                .build();
        // 设置定位数据
        mMap.setMyLocationData(locData);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        // FOLLOWING mode keeps the map view following the location data set above, drawn with the
        // marker drawable instead of the default location icon.
        MyLocationConfiguration config
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING
                , true, mCurrentMarker);
        mMap.setMyLocationConfiguration(config);
        //缩放地图
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build());
        // The status built here carries only a zoom level of 18.
        mMap.setMapStatus(u);
    }

    @Override
    public void onScrollChanged(ChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
        //改变title的透明度
        float scrollY = scrollView.getScrollY();
        // Example: a 400 px carousel gives heightVisible 280. At scrollY 0 the ratio is 1 and
        // alpha is 0, so the bar is fully transparent. At scrollY 140 the ratio is 0.5, giving
        // alpha 0.5 and an argb alpha of 127. From scrollY 280 on the ratio would be zero or
        // negative; Math.max clamps it to 0, so alpha stays at 1, fully opaque.
        float heightVisible = (float) (mUltraViewPager.getHeight() * 0.7);
        float ratio = Math.max((heightVisible - scrollY) / heightVisible, 0);
        float alpha = 1 - ratio;
        mTitleRl.setBackgroundColor(Color.argb((int) (alpha * 255), 238, 238, 237));
        mTitleTv.setTextColor(Color.argb((int) (alpha * 255), 0, 0, 0));

        // Past alpha 0.2 the bar is opaque enough for the dark icons to be swapped in. isNormal
        // makes each swap happen once per crossing, in either direction.
        if (alpha > 0.2) {
            if (isNormal) {
                isNormal = false;
                mRightImg.setImageResource(R.drawable.icon_home_share);
                mLeftImg.setImageResource(R.drawable.icon_gray_back);
            }
        } else {
            if (!isNormal) {
                isNormal = true;
                mRightImg.setImageResource(R.drawable.icon_home_share2);
                mLeftImg.setImageResource(R.drawable.ic_toolbar_back);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Fits the title bar below the status bar and asks for dark status bar text, which suits
        // the light title background shown after scrolling.
        ImmersionBar.with(this)
                .titleBar(R.id.title_rl)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_policy;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map view needs the host's lifecycle forwarded to it: it resumes after the
            // fragment resumes and pauses before the fragment pauses.
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mMap != null) {
            // The location layer is turned off before the map view is destroyed, while mMap still
            // belongs to a live view.
            mMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

}
