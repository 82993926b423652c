/*
 * Shows a rental listing's detail screen. The listing id in the fragment arguments drives the
 * presenter to fetch both the follow state and the listing, and the presenter's onAlreadyCollect
 * and onUpdate callbacks fill the screen: the image pager, labels, facts, facility grid and a map
 * pinned at the listing's coordinates. The loaded bean kept in mData is shared with the click
 * handlers, so dialing and VR do nothing, and sharing only shows a toast, until onUpdate has run.
 * Scrolling fades in the title bar and swaps its icons, and the map view's lifecycle is forwarded
 * from the fragment's own lifecycle methods.
 */
package com.zaldenix.rent.biz.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zaldenix.rent.biz.detail.adapter.MarketInfoAdapter;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.detail.entity.MarketDetailBean;
import com.zaldenix.rent.biz.detail.entity.MarketInfo;
import com.zaldenix.rent.biz.detail.mvp.MarketContract;
import com.zaldenix.rent.biz.detail.mvp.MarketPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.global.UmengShareHelper;
import com.zaldenix.rent.util.AESUtils;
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
 * desc   : 房源详情-fragment
 */
public class DetailMarketFragment extends BaseFragment<MarketPresenter> implements ChangeScrollView.OnScrollChangeListener, MarketContract.View {
    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewPager;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.left_img)
    ImageView mLeftImg;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.root_ll)
    FrameLayout mRootLl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.info_recyclerView)
    RecyclerView mInfoRecyclerView;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.xq_tv)
    TextView mXqTv;
    @BindView(R.id.rent_tv)
    TextView mRentTv;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.wyglf_tv)
    TextView mWyglfTv;
    @BindView(R.id.jzmj_tv)
    TextView mJzmjTv;
    @BindView(R.id.layer_tv)
    TextView mLayerTv;
    @BindView(R.id.hx_tv)
    TextView mHxTv;
    @BindView(R.id.cx_tv)
    TextView mCxTv;
    @BindView(R.id.zq_tv)
    TextView mZqTv;
    @BindView(R.id.kf_tv)
    TextView mKfTv;
    @BindView(R.id.jznd_tv)
    TextView mJzndTv;
    @BindView(R.id.wyxx_tv)
    TextView mWyxxTv;
    @BindView(R.id.scroll_view)
    ChangeScrollView mChangeScrollView;
    @BindView(R.id.tv_detail_vr)
    TextView mVrTv;
    @BindView(R.id.favorite_img)
    ImageView mFavoriteImg;
    @BindView(R.id.favorite_tv)
    TextView mFavoriteTv;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_lable3)
    TextView tvLable3;
    @BindView(R.id.view_lable)
    LinearLayout viewLable;
    /**
     * Null until onUpdate stores it; the phone, VR and share actions check it before using any
     * field.
     */
    private MarketDetailBean.DataBean mData;
    /**
     * Read once from the arguments in initView, then reused for retrying the load and for building
     * the share link.
     */
    private String mId;
    /**
     * True while the header shows its initial icon pair (share2 and toolbar back). It lets
     * onScrollChanged swap the images only when scale crosses the threshold, not on every scroll
     * event.
     */
    private boolean isNormal = true;

    /**
     * Stores the id under the key "id", which initView reads back, and hands the new fragment to
     * the activity's addFragment.
     */
    public static void add(BaseActivity activity, String id) {
        BaseFragment<MarketPresenter> fragment = new DetailMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected MarketPresenter initPresenter() {
        return new MarketPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarGone();
        // Four columns, so the eight facility items built in setInfoAdapter lay out as two rows.
        mInfoRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mChangeScrollView.setScrollViewListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString("id");
            // A missing or empty id skips both presenter calls, so nothing loads. The follow state
            // is requested before the listing itself.
            if (!TextUtils.isEmpty(mId)) {
                mPresenter.onQueryCollect(mId);
                mPresenter.onLoad(mId);
            }
        }
    }

    /**
     * A tap on any image opens PhotoFragment with the whole list and the tapped position.
     */
    private void initViewPager(final List<ImagePagerBean> data) {
        final ImagePagerAdapter adapter = new ImagePagerAdapter(mActivity, data);
        adapter.setOnItemClickListener(position ->
                PhotoFragment.add(data, position, mActivity));
        mUltraViewPager.setAdapter(adapter);
        // Horizontal scrolling, a 3000 ms auto-scroll and the indicator are set up only for two or
        // more images; a null or single-image list leaves the pager static.
        if (data != null && data.size() > 1) {
            mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            mUltraViewPager.setAutoScroll(3000);
            UltraViewPagerUtil.indicator(mActivity, mUltraViewPager, 10);
        }
    }

    @OnClick({R.id.phone_ll, R.id.left_img, R.id.right_img, R.id.reserve_ll, R.id.favorite_ll, R.id.tv_detail_vr})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                removeFragment();
                break;
            case R.id.right_img:
                performShare();
                break;
            case R.id.favorite_ll:
                mPresenter.onCollect();
                break;
            case R.id.phone_ll:
                if (mData != null) {
                    // Both branches decode mData.phone with AESUtils.deCode using the same key
                    // argument. Type "3" shows the decoded number as the dialog title above a
                    // disclaimer and dials only if the user taps the positive button; every other
                    // type dials at once.
                    if("3".equals(mData.type)){
                        //加密手机号
                        String  account = mData.phone;
                        String phone = AESUtils.deCode(account,"AES_KEY_PLACEHOLDER");
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle(phone)
                                .setMessage("     本平台旨在为广大用户提供更丰富的信息，但由于部分信息由第三方提供，我们持续通过技术和管理手段提升信息的准确度，但我们无法确保信息的真实性、准确性和完整性。本平台信息不应作为您交易决策的依据，您决策前应与房源业主核实相关信息、并亲自到房屋中核验信息，或以产权证明、政府类网站发布的官方信息为准。本平台不对您交易过程中获取信息产生的依赖承担任何明示或默示的担保责任或任何责任。")
                                .setPositiveButton("拨打", (dialogInterface, i) -> DeviceUtil.phoneDial(mActivity, phone))
                                .setNegativeButton(R.string.text_cancel, null)
                                .show();
                    }else {
                        //加密手机号
                        String  account = mData.phone;
                        String phone = AESUtils.deCode(account,"AES_KEY_PLACEHOLDER");
                        // 直接拨打手机号
                        DeviceUtil.phoneDial(mActivity, phone);
                    }
                }
                break;
            // The booking button only shows an informational dialog; it makes no presenter call.
            case R.id.reserve_ll:
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.text_prompt)
                        .setMessage(R.string.text_wait_develop)
                        .setPositiveButton(R.string.text_confirm, null)
                        .show();
                break;
            case R.id.tv_detail_vr:
                // Uses the same "non-empty and starts with http" test that onUpdate applies to
                // vrStr, but checks mData.vr here, so the button can be visible yet do nothing if
                // the two values differ.
                if (mData != null && !TextUtils.isEmpty(mData.vr) && mData.vr.startsWith("http")) {
                    WebViewFragment.add(mActivity, mData.vr, true, "VR在线看房");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Retrying reloads only the listing; the follow state from onQueryCollect is not requested
        // again.
        mPresenter.onLoad(mId);
    }


    /**
     * 执行分享
     */
    private void performShare() {
        // The link appends mId as the houseId query value. The share title is the listing name and
        // the description is the address passed through formatNull. The listener shows a toast on
        // success, error and cancel, and does nothing on start.
        if (mData != null) {
            String shareUrl = "https://www.rental-share.example/h5/marketHouse/#/?houseId=" + mId;
            UmengShareHelper.share(mActivity, shareUrl, mData.name,
                    StringUtils.formatNull(mData.address), R.mipmap.logo, new UMShareListener() {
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

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                    });
        } else {
            showToast("当前没有可分享的链接!");
        }
    }

    /**
     * Splits on the Chinese enumeration comma and fills at most three labels, ignoring the rest:
     * "A、B、C、D" shows A, B and C and drops D. Java's split removes trailing empty parts, so "A、"
     * fills only the first label. A null or blank value leaves the labels untouched. Labels are
     * only ever made visible here, never hidden again.
     */
    private void setLabel(String head) {
        if (head != null && head.trim().length() > 0) {
            viewLable.setVisibility(View.VISIBLE);
            if (head.contains("、")) {
                String[] heads = head.split("、");
                tvLable1.setVisibility(View.VISIBLE);
                tvLable1.setText(heads[0]);
                if (heads.length > 1) {
                    tvLable2.setVisibility(View.VISIBLE);
                    tvLable2.setText(heads[1]);
                }
                if (heads.length > 2) {
                    tvLable3.setVisibility(View.VISIBLE);
                    tvLable3.setText(heads[2]);
                }
            } else {
                tvLable1.setVisibility(View.VISIBLE);
                tvLable1.setText(head);
            }
        }
    }

    /**
     * An empty or non-numeric coordinate (as judged by StringUtils.isNumeric) falls back to 0.0.
     * The listing's position is fed into the map's my-location layer rather than the device
     * location, so the layer's marker marks the listing.
     */
    private void chooseMyLocation(String lat, String lon) {
        //定位到房源坐标
        double latitude = 0.0D;
        if (!TextUtils.isEmpty(lat) && StringUtils.isNumeric(lat)) {
            latitude = Double.parseDouble(lat);
        }
        double longitude = 0.0D;
        if (!TextUtils.isEmpty(lon) && StringUtils.isNumeric(lon)) {
            longitude = Double.parseDouble(lon);
        }
        BaiduMap baiduMap = mMapView.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //定位数据
        MyLocationData myLocationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .satellitesNum(20)
                .build();
        //设置定位数据
        baiduMap.setMyLocationData(myLocationData);
        //构建marker图标
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        //构建MyLocationConfiguration
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, descriptor);
        //修改为自定义config
        baiduMap.setMyLocationConfiguration(config);
        //地图状态管理类
        MapStatus status = new MapStatus.Builder().zoom(18f).build();
        //地图状态更新工厂更新地图状态
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(status);
        //改变地图状态
        baiduMap.setMapStatus(update);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is checked for null before each lifecycle call, because these callbacks can
        // run when the view is not bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, the reverse of onResume's order.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            // The location layer is switched off before the map view is destroyed, and both happen
            // before the base class tears down the view.
            mMapView.getMap().setMyLocationEnabled(false);
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 回调-收藏状态
     *
     * @param result true，已收藏
     */
    @Override
    public void onAlreadyCollect(boolean result) {
        // Both the icon and the text switch together between the followed and not-followed states.
        mFavoriteImg.setImageResource(result ? R.drawable.ic_detail_like_y : R.drawable.ic_detail_like);
        mFavoriteTv.setText(result ? "已关注" : "关注");
    }

    /**
     * 回调-更新UI
     */
    @Override
    public void onUpdate(List<ImagePagerBean> result, MarketDetailBean.DataBean data, String head, String vrStr) {
        // mData is stored first so the click handlers can use it; onLoadSuccess and making the
        // root visible then reveal the filled screen.
        mData = data;
        onLoadSuccess();
        mRootLl.setVisibility(View.VISIBLE);
        initViewPager(result);
        setLabel(head);
        // The area gets a unit suffix; for example, 45 becomes "45 ㎡".
        mJzmjTv.setText(String.format("%s ㎡", data.acreageRent));
        mLayerTv.setText(data.layer);
        mRentTv.setText(data.moneyRent);
        chooseMyLocation(data.lat, data.lon);

        // The VR entry is only ever shown here, never hidden, and it needs an http link.
        if (!TextUtils.isEmpty(vrStr) && vrStr.startsWith("http")) {
            mVrTv.setVisibility(View.VISIBLE);
        }

        mHxTv.setText(formatHx(data.houseType));
        // Orientation codes map as follows: "0" east, "1" south, "2" west, "3" north, "4"
        // south-north. Any other value, null included, shows "/".
        if ("1".equals(data.orientations)) {
            mCxTv.setText("南");
        } else if ("2".equals(data.orientations)) {
            mCxTv.setText("西");
        } else if ("3".equals(data.orientations)) {
            mCxTv.setText("北");
        } else if ("4".equals(data.orientations)) {
            mCxTv.setText("南北");
        } else if ("0".equals(data.orientations)) {
            mCxTv.setText("东");
        } else {
            mCxTv.setText("/");
        }

        // These optional fields go through StringUtils.formatEmpty before display.
        mZqTv.setText(StringUtils.formatEmpty(data.tenancy));
        mKfTv.setText(StringUtils.formatEmpty(data.see));
        mJzndTv.setText(StringUtils.formatEmpty(data.age));
        mXqTv.setText(StringUtils.formatEmpty(data.introduce));
        mWyglfTv.setText(StringUtils.formatEmpty(data.fees));
        // Fixed text, not taken from the data.
        mWyxxTv.setText("交通指引");

        // The title joins the listing name and the room-type text from formatHx with a middle dot.
        tvName.setText(data.name + "·" + formatHx(data.houseType));
        tvAddress.setText(data.address);
        mDetailTv.setText(data.village);
        mInfoTv.setText(data.direct);
        setInfoAdapter(data);
    }

    /**
     * Maps room-type codes "0" to "5" to layout text; any other code, null included, returns "/".
     * Both the layout field and the title use it.
     */
    private String formatHx(String type) {
        if ("1".equals(type)) {
            return "一房";
        } else if ("2".equals(type)) {
            return "一房一厅";
        } else if ("3".equals(type)) {
            return "两房一厅";
        } else if ("4".equals(type)) {
            return "三房一厅";
        } else if ("5".equals(type)) {
            return "四房两厅";
        } else if ("0".equals(type)) {
            return "单间(非独立成套)";
        }
        return "/";
    }

    /**
     * Builds eight facility items in a fixed order. Each field equal to 0 gives the unconfigured
     * icon and false; any other value, negatives included, gives the configured icon and true.
     */
    private void setInfoAdapter(MarketDetailBean.DataBean data) {
        List<MarketInfo> travel = new ArrayList<>();
        //配套设施(0未配置，其余为已配置)：空调、沙发、衣柜、宽带、电视、冰箱、床、洗衣机
        if (data.airconditioner == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_kt_n, "空调", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_kt_c, "空调", true));
        }

        if (data.sofa == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_sf_n, "沙发", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_sf_c, "沙发", true));
        }

        if (data.armoire == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_yg_n, "衣柜", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_yg_c, "衣柜", true));
        }

        if (data.broadband == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_kd_n, "宽带", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_kd_c, "宽带", true));
        }

        if (data.television == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_ds_n, "电视", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_ds_c, "电视", true));
        }

        if (data.icebox == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_bx_n, "冰箱", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_bx_c, "冰箱", true));
        }

        if (data.bed == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_c_n, "床", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_c_c, "床", true));
        }

        if (data.washing == 0) {
            travel.add(new MarketInfo(R.drawable.icon_market_xyj_n, "洗衣机", false));
        } else {
            travel.add(new MarketInfo(R.drawable.icon_market_xyj_c, "洗衣机", true));
        }

        // A new adapter is created on every onUpdate, so each load replaces the previous grid.
        mInfoRecyclerView.setAdapter(new MarketInfoAdapter(travel));
    }

    /**
     * headerHeight is 70% of the pager height, and scale = 1 - max((headerHeight - scrollY) /
     * headerHeight, 0). With a header of 700, scrolling to 0 gives 0, scrolling to 350 gives 0.5,
     * and any scroll of 700 or more gives 1, because the max clamps the fraction at zero.
     */
    @Override
    public void onScrollChanged(ChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
        float scrollY = (float) scrollView.getScrollY();
        float headerHeight = (float) (mUltraViewPager.getHeight() * 0.7);
        float scale = 1 - Math.max((headerHeight - scrollY) / headerHeight, 0f);
        // The same scale drives the alpha of both the bar background and the title text, so they
        // fade in together; a scale of 0.5 gives an alpha of 127.
        mTitleRl.setBackgroundColor(Color.argb((int) (255 * scale), 238, 238, 237));
        mTitleTv.setTextColor(Color.argb((int) (255 * scale), 0, 0, 0));

        // Above 0.2 the header switches to the gray back icon and the other share icon. The
        // isNormal guard sets the image resources once per crossing of the threshold.
        if (scale > 0.2) {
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
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_market;
    }
}
