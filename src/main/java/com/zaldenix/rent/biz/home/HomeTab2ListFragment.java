/*
 * Shows a list of public rental housing entries under a two-tab drop-down filter menu (area and
 * type), with a swipe-to-refresh list and a banner pager above it. Each load goes through
 * setRefreshing, which posts to the swipe layout, turns on its spinner and calls onRefresh, so the
 * presenter loads with the current mArea and mType. The presenter answers through the contract
 * callbacks. onUpdateUI swaps in a new list adapter, onShowError hides the content and shows a
 * retry text, onRefreshFail stops the spinner and toasts, and setBanner fills the pager. A filter
 * pick stores a new area or type, updates the menu and triggers another load.
 */
package com.zaldenix.rent.biz.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.home.adapter.MarketFilterTypeAdapter;
import com.zaldenix.rent.biz.home.adapter.Tab2Adapter;
import com.zaldenix.rent.biz.home.adapter.Tab2PagerAdapter;
import com.zaldenix.rent.biz.home.entity.Filter;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.biz.home.mvp.HomeTab2Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab2Presenter;
import com.zaldenix.rent.biz.web.WebViewFragment2;
import com.zaldenix.rent.global.FilterData;
import com.zaldenix.rent.util.UltraViewPagerUtil;
import com.zaldenix.rent.widget.DropDownMenu;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 公租房列表
 */
public class HomeTab2ListFragment  extends LazyFragment<HomeTab2Presenter>
        implements HomeTab2Contract.View,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.dropDownMenu) DropDownMenu mDropDownMenu;
    @BindView(R.id.map_img)
    ImageView mMapImg;//地图
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Tab titles in menu order, area first and type second; initFilter adds the popup views in
     * this same order, and notifyStatus falls back to these titles.
     */
    private static final String[] FILTER_NAMES = {"区域", "筛选"};
    private TextView mRetryTv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private UltraViewPager mViewPager;

    /**
     * Current filter values sent with every load; empty is the initial value. mArea comes from
     * FilterData.getAreaCodes() at the picked index, and mType is the picked index as text.
     */
    private String mArea = "";
    private String mType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab2lsit;
    }

    @Override
    protected void loadData() {
        // Lazy-load hook; it starts a load through the same posted refresh path as
        // pull-to-refresh.
        setRefreshing();
    }

    @Override
    protected HomeTab2Presenter initPresenter() {
        return new HomeTab2Presenter(this);
    }

    @BindView(R.id.home_search_ll_backtv) TextView home_search_backtv;
    /**
     * Opens this list as a new fragment in the given activity.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new HomeTab2ListFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("公租房");
        Log.i("HomeTab2ListFragment", "initView : ");
        home_search_backtv.setVisibility(View.GONE);
        home_search_backtv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
        mMapImg.setVisibility(View.VISIBLE);

        // Filled by initFilter with one RecyclerView per filter tab; it must be complete before
        // setDropDownMenu below receives it.
        List <View> popupViews = new ArrayList <>();
        initFilter(popupViews);
        // The list, banner pager, retry text and swipe layout live in a separately inflated
        // content view, not in the bound layout, so they are looked up by hand. These fields must
        // be set before setRefreshing or any presenter callback runs.
        final View contentView = View.inflate(mActivity, R.layout.view_policy_content, null);
        mRetryTv = (TextView) contentView.findViewById(R.id.retry_tv);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mViewPager = contentView.findViewById(R.id.view_pager);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Retry hides itself and reloads with the current filters; onShowError makes it visible
        // again if that load fails too.
        mRetryTv.setOnClickListener(v -> {
            mRetryTv.setVisibility(View.GONE);
            setRefreshing();
        });
        // The refresh is posted, so the load starts later, not inside this call, after the menu
        // below is set up.
        setRefreshing();

        mDropDownMenu.setDropDownMenu(Arrays.asList(FILTER_NAMES), popupViews, contentView);
        // Tapping the dimmed area outside an open popup closes it without changing any filter.
        mDropDownMenu.setOnMaskViewClickListener(v -> mDropDownMenu.closeMenu());
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryF));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * 添加筛选条件
     */
    private void initFilter(final List <View> popupViews) {
        // The area list and getAreaCodes() are read by the same index, so the row at position maps
        // to the code at position; both lists need matching order and length.
        final List <Filter> areaFilters = FilterData.getAreas();
        final RecyclerView rcvAreaView = new RecyclerView(mActivity);
        rcvAreaView.setLayoutManager(new LinearLayoutManager(mActivity));
        final MarketFilterTypeAdapter areaAdapter = new MarketFilterTypeAdapter(areaFilters);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            mArea = (String) FilterData.getAreaCodes().get(position);
            notifyStatus(position, areaFilters, areaAdapter, 0);
            setRefreshing();
        });
        rcvAreaView.setAdapter(areaAdapter);
        popupViews.add(rcvAreaView);

        final List <Filter> policyFilterTypes = FilterData.getPolicyType();
        final RecyclerView rcvOrderView = new RecyclerView(mActivity);
        rcvOrderView.setLayoutManager(new LinearLayoutManager(mActivity));
        final MarketFilterTypeAdapter orderAdapter = new MarketFilterTypeAdapter(policyFilterTypes);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type is sent as the row index. For example, picking row 2 sends "2", while row 0
            // sends an empty string, the same as the initial value.
            mType = position == 0 ? "" : String.valueOf(position);
            notifyStatus(position, policyFilterTypes, orderAdapter, 1);
            setRefreshing();
        });
        rcvOrderView.setAdapter(orderAdapter);
        popupViews.add(rcvOrderView);
    }

    /**
     * Marks only the picked row as checked in the filter list, redraws that popup, relabels the
     * menu tab and then closes the menu. index_tab 0 is the area tab and 1 the type tab. When the
     * picked name is "不限" the tab goes back to its default title from FILTER_NAMES; otherwise it
     * shows the picked name.
     */
    private void notifyStatus(int position, List <Filter> adapter_filters,
                              MarketFilterTypeAdapter adapter_filter_type,
                              int index_tab) {
        for (int i = 0, length = adapter_filters.size(); i < length; i++) {
            adapter_filters.get(i).isCheck = position == i;
        }
        adapter_filter_type.notifyDataSetChanged();

        String name = adapter_filters.get(position).name;
        if (index_tab == 0) {
            mDropDownMenu.setTabText("不限".equals(name) ? "区域" : name);
        } else if (1 == index_tab) {
            mDropDownMenu.setTabText("不限".equals(name) ? "筛选" : name);
        }
        mDropDownMenu.closeMenu();
    }

    /**
     * Search opens SearchFragment with 1 as its second argument, and the map icon opens
     * HomeTab2Fragment; the binding class routes both views' clicks here.
     */
    @Override
    @OnClick({R.id.search_ll,R.id.map_img})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.search_ll) {
            SearchFragment.add(mActivity,1);
        }else if(v.getId() == R.id.map_img) {
            HomeTab2Fragment.add(mActivity);
        }
    }

    /**
     * 数据刷新展示
     *
     * @param datas
     */
    @Override
    public void onUpdateUI(List <HomeBean.DataBean.ListBean> datas,List<LatLng> areaList) {
        // The list, pager and retry text are switched back only when an earlier error hid the
        // list; on a normal refresh they are already in this state.
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mRetryTv.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // A new adapter is built for every result instead of updating the old one. The list
        // therefore shows exactly the returned data, and the click listener must be set again each
        // time.
        Tab2Adapter adapter = new Tab2Adapter(datas);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 错误异常处理
     *
     * @param resId
     */
    @Override
    public void onShowError(int resId) {
        // On error the whole content, banner included, is hidden and the retry text shows the
        // given string resource; tapping that text reloads.
        mSwipeRefreshLayout.setRefreshing(false);
        mRetryTv.setText(resId);
        mRetryTv.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    /**
     * banner
     */
    @Override
    public void setBanner(final List <Tab5BannerBean.DataBean.ListBean> datas) {
        // Shown here again because an earlier onShowError may have hidden the pager.
        mViewPager.setVisibility(View.VISIBLE);
        //设置滚动方向
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraViewPagerUtil.indicator(mActivity, mViewPager, 10);
        // 创建适配器
        final Tab2PagerAdapter pagerAdapter = new Tab2PagerAdapter(mActivity, datas);
        // 设置适配器
        mViewPager.setAdapter(pagerAdapter);
        // The listener captures datas, so a tap indexes into the same list this pager adapter was
        // built from.
        pagerAdapter.setOnItemClickListener((parent, view, position, id) -> {
            next(datas, position);
        });
    }

    /**
     * 点击banner图片链接
     *
     * @param datas
     * @param position
     */
    private void next(List <Tab5BannerBean.DataBean.ListBean> datas, int position) {
        // Banners with an empty or null link do nothing when tapped. Others open their link in
        // WebViewFragment2, titled with the banner name.
        Tab5BannerBean.DataBean.ListBean data = datas.get(position);
        final String hurl = data.hurl;
        if(!TextUtils.isEmpty(hurl)) {
            WebViewFragment2.add(mActivity, hurl,false, data.name);
        }
    }

    /**
     * 刷新错误
     */
    @Override
    public void onRefreshFail() {
        // Unlike onShowError, this keeps the current list on screen; only the spinner stops and a
        // toast appears.
        mSwipeRefreshLayout.setRefreshing(false);
        showToast("数据刷新失败,请检查网络!");
    }

    /**
     * 点击后
     *
     * @param adapter
     * @param itemView
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // Only rows of a Tab2Adapter react. The row's position and id are passed to the detail
        // screen.
        if (adapter instanceof Tab2Adapter) {
            HomeBean.DataBean.ListBean dataBean = ((Tab2Adapter) adapter).getData().get(position);
            String id = dataBean.id;
            DetailPolicyFragment.add(mActivity, position, id);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and through setRefreshing. It reads the filter fields
        // at call time, so a refresh after a filter change uses the new values.
        mPresenter.load(mArea, mType);
    }

    /**
     * 刷新
     */
    private void setRefreshing() {
        // Posting defers the work to the swipe layout's queue, so the spinner shows and the load
        // starts even when called during view setup.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        });
    }
}
