/*
 * Shows a commercial-property detail screen. add() packs the position, id and name into the
 * arguments; initData reads id and name and asks DetailPresenter to load from the bus002 path.
 * onLoadSuccess then fills the text views, label chips, map, image carousel and recently-viewed
 * record. The loaded record is kept in mData so that dialing and sharing can use it; until it is
 * set, the dial action does nothing and the share action only shows a toast. Scrolling fades the
 * custom title bar in and swaps its icons, and the MapView is driven from the fragment's resume,
 * pause and destroy-view callbacks.
 */
package com.zaldenix.rent.biz.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import com.zaldenix.rent.biz.detail.entity.DetailBusinessBean;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.biz.detail.mvp.DetailContract;
import com.zaldenix.rent.biz.detail.mvp.DetailPresenter;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.UmengShareHelper;
import com.zaldenix.rent.util.DeviceUtil;
import com.zaldenix.rent.util.StringUtils;
import com.zaldenix.rent.util.UltraViewPagerUtil;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @class 商用房详情页
 */
public class DetailBusinessFragment extends BaseFragment<DetailPresenter> implements DetailContract.View, ChangeScrollView.OnScrollChangeListener {
    /**
     * Argument keys written by add(); initData reads KEY_ID and KEY_NAME back.
     */
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_NAME = "KEY_NAME";
    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_lable)
    LinearLayout viewLable;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_lable3)
    TextView tvLable3;
    @BindView(R.id.tv_acreage)
    TextView tvAcreage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.favorite_img)
    ImageView mFavoriteImg;
    @BindView(R.id.favorite_tv)
    TextView mFavoriteTv;
    @BindView(R.id.root_ll)
    ChangeScrollView mRootLl;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.left_img)
    ImageView mLeftImg;
    @BindView(R.id.right_img)
    ImageView mRightImg;

    /**
     * Obtained only in chooseMyLocation, so it stays null when the record has no coordinates;
     * onDestroyView checks for that.
     */
    private BaiduMap mMap;
    private String name;

    /**
     * Creates the fragment with its arguments and pushes it onto the host activity; the id given
     * here is the one later sent to the presenter and appended to the share URL.
     */
    public static void add(BaseActivity activity, int position, String id, String name) {
        BaseFragment fragment = new DetailBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_ID, id);
        bundle.putString(KEY_NAME, name);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initView() {
        // The fragment's own title_rl replaces the toolbar, and the scroll listener drives the
        // fading in onScrollChanged.
        setToolbarGone();
        mRootLl.setScrollViewListener(this);
    }

    /**
     * Tapping a page opens PhotoFragment at that index with the whole list. Horizontal mode, a
     * 3000 ms auto-scroll and the indicator are set only for two or more images, so a single image
     * stays still.
     */
    private void initViewPager(List<ImagePagerBean> imageList) {
        ImagePagerAdapter adapter = new ImagePagerAdapter(mActivity, imageList);
        adapter.setOnItemClickListener(position -> PhotoFragment.add(imageList, position, mActivity));
        mUltraViewPager.setAdapter(adapter);
        if (imageList != null && imageList.size() > 1) {
            mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            mUltraViewPager.setAutoScroll(3000);
            UltraViewPagerUtil.indicator(mActivity, mUltraViewPager, 10);
        }
    }

    /**
     * Record id from the arguments; onRetryLoad and performShare reuse it, so they rely on
     * initData having run first.
     */
    private String id;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent and id stays null.
        if (bundle != null) {
            id = bundle.getString(KEY_ID);
            name = bundle.getString(KEY_NAME);
            mPresenter.onLoad("zjzl/a/app/bus002", id);
        }
    }

    /**
     * Handles the five click targets bound in the binding class. Reserve only shows a prompt
     * dialog, phone dials only once data has loaded, back removes this fragment, and favorite is
     * delegated to mPresenter.onCollect.
     */
    @OnClick({R.id.left_img, R.id.right_img, R.id.phone_ll, R.id.favorite_ll, R.id.reserve_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reserve_ll:
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.text_prompt)
                        .setMessage(R.string.text_wait_develop)
                        .setPositiveButton(R.string.text_confirm, null)
                        .show();
                break;
            case R.id.phone_ll:
                if (mData != null) {
                    DeviceUtil.phoneDial(mActivity, mData.tel);
                }
                break;
            case R.id.left_img:
                removeFragment();
                break;
            case R.id.right_img:
                performShare();
                break;
            case R.id.favorite_ll:
                mPresenter.onCollect();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Retries the same request with the stored id.
        mPresenter.onLoad("zjzl/a/app/bus002", id);
    }

    /**
     * Set by onLoadSuccess; it stays null until a response carries data, and the dial and share
     * actions check it.
     */
    private DetailBusinessBean.DataBean mData;

    /**
     * Shares an H5 link built from id, titled with the record name and described by the address
     * passed through StringUtils.formatNull; the listener callbacks only show toasts.
     */
    private void performShare() {
        if (mData != null) {
            String url = "https://www.rental.example/h5/commercialHouse/#/?houseId=" + id;
            String title = mData.name;
            String description = StringUtils.formatNull(mData.address);
            UmengShareHelper.share(mActivity, url, title, description, R.mipmap.logo, new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA arg0) {
                    showToast("分享成功!");
                }

                @Override
                public void onError(SHARE_MEDIA arg0, Throwable arg1) {
                    showToast("分享出错!");
                }

                @Override
                public void onCancel(SHARE_MEDIA arg0) {
                    showToast("已取消分享!");
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
            });
        } else {
            showToast("当前没有可分享的链接!");
        }
    }

    @Override
    public void onLoadSuccess(BaseBean objBean) {
        // When the response has no data, nothing on screen changes and the no-argument
        // onLoadSuccess() is not called.
        mData = ((DetailBusinessBean) objBean).data;
        if (mData != null) {
            onLoadSuccess();
            mRootLl.setVisibility(View.VISIBLE);

            tvName.setText(mData.name);
            // A rent of exactly 面议 is shown as 租金面议; any other value is shown unchanged.
            tvMoney.setText("面议".equals(mData.rent) ? "租金面议" : mData.rent);
            setLable(mData.label);
            tvAcreage.setText(mData.acreage + " ㎡");
            tvPhone.setText(mData.tel);
            tvAddress.setText(mData.address);
            mDetailTv.setText(mData.remarks);
            mInfoTv.setText(mData.lifeMatching);

            // The map is set up only when both coordinates are non-empty; Double.parseDouble
            // throws NumberFormatException if either one is not numeric text.
            if (!TextUtils.isEmpty(mData.latitude) && !TextUtils.isEmpty(mData.longitude)) {
                double latitude = Double.parseDouble(mData.latitude);
                double longitude = Double.parseDouble(mData.longitude);
                chooseMyLocation(latitude, longitude);
            }
            List<DetailBusinessBean.DataBean.ListImgBean> pictureList = mData.listImg;
            // The first image URL becomes the cover of the recently-viewed record; with no images,
            // pic stays empty and the carousel is never given an adapter.
            String pic = "";
            if (pictureList != null && pictureList.size() > 0) {
                pic = pictureList.get(0).url;
                List<ImagePagerBean> list = new ArrayList<>();
                for (int i = 0; i < pictureList.size(); i++) {
                    ImagePagerBean imagePagerBean = new ImagePagerBean();
                    imagePagerBean.id = pictureList.get(i).id;
                    imagePagerBean.url = pictureList.get(i).url;
                    list.add(imagePagerBean);
                }
                initViewPager(list);
            }
            // The price text stored here differs from the title view: 面议 becomes 价格面议, and any
            // other rent gets a ￥ prefix, so 3000 becomes ￥3000.
            RecordListingHelper.setListing(getContext(), RecordListingHelper.build(mData.id, pic, mData.name, mData.acreage, mData.address, "面议".equals(mData.rent) ? "价格面议" : "￥" + mData.rent, 1));
        }

    }

    /**
     * Splits on 、 into at most three chips, so "a、b、c、d" shows a, b and c and drops d, while text
     * without 、 goes whole into the first chip. Null or blank text changes nothing. Chips are only
     * ever made visible, never hidden.
     */
    private void setLable(String name) {
        if (name != null && name.trim().length() > 0) {
            viewLable.setVisibility(View.VISIBLE);
            if (name.contains("、")) {
                String[] list = name.split("、");
                tvLable1.setVisibility(View.VISIBLE);
                tvLable1.setText(list[0]);
                if (list.length > 1) {
                    tvLable2.setVisibility(View.VISIBLE);
                    tvLable2.setText(list[1]);
                }
                if(list.length>2){
                    tvLable3.setVisibility(View.VISIBLE);
                    tvLable3.setText(list[2]);
                }
            } else {
                tvLable1.setVisibility(View.VISIBLE);
                tvLable1.setText(name);
            }
        }
    }

    /**
     * Places the listing on the map through the my-location layer rather than an overlay marker:
     * the location data carries the listing's coordinates, and FOLLOWING mode centres the map on
     * them with the icon_gcoding image before zoom level 18 is applied.
     */
    private void chooseMyLocation(double latitude, double longitude) {
        mMap = mMapView.getMap();
        mMap.setMyLocationEnabled(true);
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .satellitesNum(20)
                .build();
        mMap.setMyLocationData(locationData);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, descriptor);
        mMap.setMyLocationConfiguration(config);
        MapStatus status = new MapStatus.Builder().zoom(18).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(status);
        mMap.setMapStatus(update);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the case where mMapView is not bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            // The map is paused before super.onPause.
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The location layer is switched off and the MapView destroyed before super.onDestroyView
        // runs.
        if (mMap != null) {
            mMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 更新关注状态
     *
     * @param isCollect 是否收藏
     */
    @Override
    public void onAlreadyCollect(boolean isCollect) {
        mFavoriteImg.setImageResource(isCollect ? R.drawable.ic_detail_like_y : R.drawable.ic_detail_like);
        mFavoriteTv.setText(isCollect ? "已关注" : "关注");
    }

    /**
     * 跳转登录页
     */
    @Override
    public void onEnterLogin() {
        LoginFragment.add(mActivity);
    }

    /**
     * True while the first icon set (icon_home_share2, ic_toolbar_back) is shown; it lets
     * onScrollChanged swap drawables only when the threshold is crossed, not on every scroll
     * event.
     */
    private boolean isNormal = true;

    /**
     * Alpha grows linearly from 0 at scrollY 0 to 1 at 70% of the carousel height and stays 1
     * beyond that. For example, a 1000 px carousel gives a height of 700, so scrollY 350 yields 1
     * - 350/700 = 0.5 and a background alpha of (int) 127.5 = 127.
     */
    @Override
    public void onScrollChanged(ChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
        float scrolly = (float) scrollView.getScrollY();
        float height = (float) (mUltraViewPager.getHeight() * 0.7);
        float alpha = 1 - Math.max((height - scrolly) / height, 0f);
        mTitleRl.setBackgroundColor(Color.argb((int) (255 * alpha), 238, 238, 237));
        mTitleTv.setTextColor(Color.argb((int) (255 * alpha), 0, 0, 0));
        // Because alpha equals scrollY/height below the limit, the icons swap when scrollY crosses
        // 140 px at a 700 px height, once in each direction.
        if (alpha > 0.2d) {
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
        // Makes title_rl the immersion title bar and uses a dark status-bar font.
        ImmersionBar.with(this)
                .titleBar(R.id.title_rl)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_business;
    }
}
