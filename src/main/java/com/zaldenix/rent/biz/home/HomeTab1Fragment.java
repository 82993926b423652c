/*
 * Home tab screen: it fills its sections from data delivered through the view-contract callbacks
 * and sends each tap to another screen. initView asks the presenter to load. The large onUpdateUI
 * builds the policy and business lists, two auto-scrolling banners and a five-page info pager, and
 * the other onUpdateUI fills the market list. mInfoBundle is shared state: the five info pages are
 * created from it, and onUpdateUICount3 rewrites it when one of the three menu items is tapped.
 * Scrolling fades in the title bar, and setUserVisibleHint reloads when the tab is shown before
 * any market data has arrived.
 */
package com.zaldenix.rent.biz.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkin.RzdjFragment;
import com.zaldenix.rent.biz.checkin.YqsbFragment;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.function.WybxFragment;
import com.zaldenix.rent.biz.home.adapter.HomeBottomPagerAdapter;
import com.zaldenix.rent.biz.home.adapter.HomeTopPagerAdapter;
import com.zaldenix.rent.biz.home.adapter.PolicyRecycleAdapter;
import com.zaldenix.rent.biz.home.adapter.Tab12AdapterMarketHouse;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;
import com.zaldenix.rent.biz.home.mvp.HomeTab1Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab1Presenter;
import com.zaldenix.rent.biz.home.weightkit.MenuWeightKit;
import com.zaldenix.rent.biz.info.HomeInfo1Fragment;
import com.zaldenix.rent.biz.info.HomeInfo2Fragment;
import com.zaldenix.rent.biz.info.HomeInfo3Fragment;
import com.zaldenix.rent.biz.info.HomeInfo4Fragment;
import com.zaldenix.rent.biz.info.HomeInfo5Fragment;
import com.zaldenix.rent.biz.info.adapter.HomeInfoPagerAdapter;
import com.zaldenix.rent.biz.info.adapter.HomeMarketAdapter;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.my.QueryContractFragment;
import com.zaldenix.rent.biz.my.VRListFragment;
import com.zaldenix.rent.biz.sign.SignAndProcessFragment;
import com.zaldenix.rent.biz.test.TestFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.UltraViewPagerUtil;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Home tab fragment: it acts as the view for HomeTab1Presenter and also listens to scrolling of
 * its own ChangeScrollView.
 */
public class HomeTab1Fragment extends BaseFragment<HomeTab1Presenter>
        implements HomeTab1Contract.View, ChangeScrollView.OnScrollChangeListener {
    @BindView(R.id.market_recyclerView)
    RecyclerView mMarketRecyclerView;
    @BindView(R.id.policy_recyclerView)
    RecyclerView mPolicyRecyclerView;
    @BindView(R.id.business_recyclerView)
    RecyclerView mBusinessRecyclerView;
    @BindView(R.id.view_pager_1)
    UltraViewPager mViewPager1;
    @BindView(R.id.view_pager_2)
    UltraViewPager mViewPager2;
    @BindView(R.id.view_pager_3)
    ViewPager mViewPager3;
    @BindView(R.id.tab_layout_info)
    TabLayout mTabLayoutInfo;
    @BindView(R.id.scroll_view)
    ChangeScrollView mChangeScrollView;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * These three body layouts, together with the underline views and labels below, form matching
     * triples that initView passes to MenuWeightKit, one triple for each menu item.
     */
    @BindView(R.id.ccfy_body_ll)
    LinearLayout mCcfyBodyLL;
    @BindView(R.id.gzf_body_ll)
    LinearLayout mGzfBodyLL;
    @BindView(R.id.gycq_body_ll)
    LinearLayout mGycqBodyLL;

    @BindView(R.id.ccfy_line)
    View mCcfyLine;
    @BindView(R.id.gzf_line)
    View mGzfLine;
    @BindView(R.id.gycq_line)
    View mGycqLine;

    @BindView(R.id.ccfy_tv)
    TextView mCcfyTv;
    @BindView(R.id.gzf_tv)
    TextView mGzfTv;
    @BindView(R.id.gycq_tv)
    TextView mGycqTv;
    /**
     * Stays null until the market overload of onUpdateUI runs, and setUserVisibleHint uses null to
     * mean market data has not loaded yet.
     */
    private List<MarketResourceInfo> marketList;
    /**
     * This one Bundle instance is handed to every info page's newInstance and later rewritten in
     * place by onUpdateUICount3, so the same five keys are always reused.
     */
    private final Bundle mInfoBundle = new Bundle();

    /**
     * Built in initView and used by onViewClicked to switch the ccfy, gzf and gycq menu items. It
     * is an instance field, unlike the static HomeTab5Fragment.menuWeightKit read in
     * onViewClicked.
     */
    public MenuWeightKit menuWeightKit;

    @Override
    protected HomeTab1Presenter initPresenter() {
        return new HomeTab1Presenter(this);
    }

    @Override
    public void initView() {
        Log.i("HomeTab1Fragment", "initView");
        setToolbarGone();
        // The scroll listener is registered before loading starts, so the title bar fade works as
        // soon as the content can scroll.
        mChangeScrollView.setScrollViewListener(this);
        mPresenter.onLoad();

        // Each MenuItem groups a click id with the body, line and label views bound above, and
        // onViewClicked passes the clicked id to onMenuWith.
        menuWeightKit = new MenuWeightKit(getContext(), new MenuWeightKit.MenuItem(R.id.ccfy_ll, mCcfyBodyLL, mCcfyLine, mCcfyTv)
                , new MenuWeightKit.MenuItem(R.id.gzf_ll, mGzfBodyLL, mGzfLine, mGzfTv)
                , new MenuWeightKit.MenuItem(R.id.gycq_ll, mGycqBodyLL, mGycqLine, mGycqTv));

    }

    /**
     * Fills every section except the market list, in a fixed order. Each call builds new adapters,
     * so calling it again replaces the previous ones instead of adding to them.
     */
    @Override
    public void onUpdateUI(List<HousingBean.DataBean.GZfListBean> gzfList
            , List<HousingBean.DataBean.SywyListBean> sywyList
            , List<MarketListBean.DataBean.ListBean> marketBeans
            , List<HousingBean.DataBean.ImageBean> imageList
            , List<HousingBean.DataBean.BottomImageBean> bottomImageList
            , ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInfoList
            , ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> policyModuleList
            , ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInfoList1
            , ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList
            , ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList1) {
        // Marks the base fragment's load state as done before the sections are filled.
        onLoadSuccess();
        //政策补贴
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mPolicyRecyclerView.setLayoutManager(linearLayoutManager);
        PolicyRecycleAdapter policyAdapter = new PolicyRecycleAdapter(gzfList);
        // The click lambda captures gzfList and uses the adapter position as an index into it, so
        // the list must keep the same order and size as the adapter's data.
        policyAdapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                DetailPolicyFragment.add(mActivity, position, gzfList.get(position).id));
        mPolicyRecyclerView.setAdapter(policyAdapter);
        //商圈
        mBusinessRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        HomeMarketAdapter homeMarketAdapter = new HomeMarketAdapter(sywyList);
        // Same index rule as the policy list, here against sywyList. An empty string is passed as
        // the last argument.
        homeMarketAdapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                DetailBusinessFragment.add(mActivity, position, sywyList.get(position).id, ""));
        mBusinessRecyclerView.setAdapter(homeMarketAdapter);
        //顶部Banner
        setViewPageConfig(mViewPager1, 30);
        HomeTopPagerAdapter homeAdapter = new HomeTopPagerAdapter(mActivity, imageList);
        homeAdapter.setOnItemClickListener((baseQuickAdapter, view, position, id) -> {
            // In debug builds, tapping the top banner opens TestFragment instead of the banner's
            // target page.
            if (BuildUtils.isDebug()) {
                TestFragment.add(mActivity);
            } else {
                nextTopBanner(imageList, position);
            }
        });

        mViewPager1.setAdapter(homeAdapter);
        //底部Banner
        setViewPageConfig(mViewPager2, 10);
        HomeBottomPagerAdapter homeBottomPagerAdapter = new HomeBottomPagerAdapter(mActivity, bottomImageList);
        mViewPager2.setAdapter(homeBottomPagerAdapter);
        //第四模块
        homeBottomPagerAdapter.setOnItemClickListener((baseQuickAdapter, view, position, id) -> {
            HousingBean.DataBean.BottomImageBean dataBean = bottomImageList.get(position);
            String pdfName = dataBean.pdfName;
            // TextUtils.isEmpty also covers null, so a bottom banner item with no pdfName ignores
            // the tap. Otherwise the value opens in a web view titled with bimageName.
            if (!TextUtils.isEmpty(pdfName)) {
                WebViewFragment.add(mActivity, pdfName, false, dataBean.bimageName);
            }
        });
        //第五模块
        mTabLayoutInfo.setupWithViewPager(mViewPager3);
        List<BaseFragment> fragments = new ArrayList<>();
        // Keys key_data_info1 to key_data_info5 match info pages 1 to 5 in the order they are
        // added below, and onUpdateUICount3 writes the same keys.
        mInfoBundle.putParcelableArrayList("key_data_info1", policyInfoList);
        mInfoBundle.putParcelableArrayList("key_data_info2", policyModuleList);
        mInfoBundle.putParcelableArrayList("key_data_info3", policyInfoList1);
        mInfoBundle.putParcelableArrayList("key_data_info4", afficheList);
        mInfoBundle.putParcelableArrayList("key_data_info5", afficheList1);

        fragments.add(HomeInfo1Fragment.newInstance(mInfoBundle));
        fragments.add(HomeInfo2Fragment.newInstance(mInfoBundle));
        fragments.add(HomeInfo3Fragment.newInstance(mInfoBundle));
        fragments.add(HomeInfo4Fragment.newInstance(mInfoBundle));
        fragments.add(HomeInfo5Fragment.newInstance(mInfoBundle));
        HomeInfoPagerAdapter homeInfoPagerAdapter = new HomeInfoPagerAdapter(getChildFragmentManager(), fragments);
        // Keeps one page on each side of the current info page alive when the user switches tabs.
        mViewPager3.setOffscreenPageLimit(1);
        mViewPager3.setAdapter(homeInfoPagerAdapter);
    }

    @Override
    public void onUpdateUI(List<MarketResourceInfo> data) {
        // Stored first, so any later visibility change sees the data as loaded and does not
        // reload.
        marketList = data;
        //市场优质房源情况
        mMarketRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        Tab12AdapterMarketHouse marketHouseAdapter = new Tab12AdapterMarketHouse(data);
        marketHouseAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The tapped item's id is appended as the detail page's query parameter and opened in
            // a web view.
            MarketResourceInfo item = data.get(position);
            WebViewFragment.add(mActivity,
                    "https://www.rental-portal.example/zjzlMarketHouse/index.html#/pages/houseList/houseDetail?id=" + item.id,
                    true, "市场房源");
        });
        marketHouseAdapter.setHeaderAndEmpty(false);
        mMarketRecyclerView.setAdapter(marketHouseAdapter);
    }

    /**
     * Receives new lists for the five info pages. In this file it follows a menu tap in
     * onViewClicked, which asks the presenter for index 0, 1 or 2. Writing to an existing key
     * replaces that key's earlier list.
     */
    @Override
    public void onUpdateUICount3(ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInfoList, ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> policyModuleList, ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInfoList1, ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList, ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList1) {
        mInfoBundle.putParcelableArrayList("key_data_info1", policyInfoList);
        mInfoBundle.putParcelableArrayList("key_data_info2", policyModuleList);
        mInfoBundle.putParcelableArrayList("key_data_info3", policyInfoList1);
        mInfoBundle.putParcelableArrayList("key_data_info4", afficheList);
        mInfoBundle.putParcelableArrayList("key_data_info5", afficheList1);
        // The pages read the bundle when their views are made, so the pager makes them again.
        if (mViewPager3.getAdapter() != null) {
            mViewPager3.getAdapter().notifyDataSetChanged();
        }
    }

    private void onDemoPost() {

    }

    private void onDialogShow(String result) {
        final View v = inflater.inflate(R.layout.demo_alert, null);
        ((TextView) v.findViewById(R.id.log_txt)).setText(result);
        final AlertDialog alert = new AlertDialog.Builder(Objects.requireNonNull(getContext())).setView(v).setMessage("content").create();
        v.findViewById(R.id.log_reset_btn).setOnClickListener(v1 -> {
            onDemoPost();
            alert.cancel();
        });
        alert.show();
    }


    /**
     * Shows the prompt only while this fragment is visible. The positive button opens
     * YqsbFragment, and the negative button has no listener, so it only closes the dialog.
     */
    @Override
    public void onRecommendAddCzrInfo() {
        if (isVisible()) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.text_prompt)
                    .setMessage("尊敬的租户，您好！若您未办理出入登记，请点击\"去办理\"，若您已办理完成，请耐心等待物业公司审核！物业公司审核后，可前往我的->出入证明查看电子出入证明。")
                    .setPositiveButton("去办理", (dialog, which) -> YqsbFragment.add(mActivity))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Same rule as the bottom banner: an empty or null pdfName means the tap does nothing,
     * otherwise the web view is titled with imageName.
     */
    private void nextTopBanner(List<HousingBean.DataBean.ImageBean> imageList, int position) {
        HousingBean.DataBean.ImageBean dataBean = imageList.get(position);
        String pdfName = dataBean.pdfName;
        if (!TextUtils.isEmpty(pdfName)) {
            WebViewFragment.add(mActivity, pdfName, false, dataBean.imageName);
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @OnClick({R.id.wyzf_ll, R.id.zcfy_img, R.id.scfy_img, R.id.sywy_img, R.id.gzf_img, R.id.gycq_img, R.id.guide_ll,
            R.id.djzd_ll, R.id.vrkf_ll, R.id.rzbl_ll, R.id.sfzd_ll, R.id.htqy_ll,
            R.id.htqy_l2, R.id.zjjn_ll, R.id.wdht_ll, R.id.htcx_ll, R.id.tzwj_ll, R.id.search_ll, R.id.market_more_img
            , R.id.policy_more_img, R.id.business_more_img, R.id.more_info_btn, R.id.marketHousesMore, R.id.publicHousesMore
            , R.id.tv_info_more, R.id.more_ll, R.id.more_l3, R.id.office_ll, R.id.policy_ll
            , R.id.ccfy_ll, R.id.gzf_ll, R.id.gycq_ll})
    public void onViewClicked(View view) {
        // The ids handled directly here need no login. Every other id in the click list goes to
        // performVerifyLoginStatus through the default branch.
        switch (view.getId()) {
            case R.id.more_ll:
                // If the static menu kit of HomeTab5Fragment exists, its gzf item is selected
                // before switching the parent to page 3. Both branches switch to page 3.
                if (null != HomeTab5Fragment.menuWeightKit) {
                    HomeTab5Fragment.menuWeightKit.onMenuWith(R.id.gzf_l5);
                    selectPage(3);
                } else {
                    selectPage(3);
                }
                break;
            case R.id.more_l3:
                // Same as more_ll, but selects the gycq item on page 3.
                if (null != HomeTab5Fragment.menuWeightKit) {
                    HomeTab5Fragment.menuWeightKit.onMenuWith(R.id.gycq_l5);
                    selectPage(3);
                } else {
                    selectPage(3);
                }
                break;
            case R.id.more_info_btn:
            case R.id.tv_info_more:
                // The current info page index (0 to 4) tells the presenter which section to open
                // more of.
                mPresenter.onMoreInfo(mViewPager3.getCurrentItem());
                break;
            case R.id.ccfy_ll:
                // The presenter is asked for the lists of this menu index (ccfy 0, gzf 1, gycq 2)
                // before the menu highlight is updated.
                mPresenter.updateUICount3(0);
                menuWeightKit.onMenuWith(view.getId());
                break;
            case R.id.gzf_ll:
                mPresenter.updateUICount3(1);
                menuWeightKit.onMenuWith(view.getId());
                break;
            case R.id.gycq_ll:
                mPresenter.updateUICount3(2);
                menuWeightKit.onMenuWith(view.getId());
                break;
            // Page indexes used here refer to the parent HomeFragment: 1 for market houses, 2 for
            // business and 3 for the page handled by more_ll.
            case R.id.business_more_img:
                selectPage(2);
                break;
            case R.id.market_more_img:
            case R.id.marketHousesMore:
            case R.id.wyzf_ll:
                selectPage(1);
                break;
            case R.id.policy_more_img:
            case R.id.publicHousesMore:
                HomeTab2ListFragment.add(mActivity);
                break;
            case R.id.policy_ll:
                WybxFragment.add(mActivity);
                break;
            case R.id.zcfy_img:
                String title = getString(R.string.fun_tab7_apartment);
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix_GB() + "/zjzlAppTest/gy/index.html", true, title);
                break;
            case R.id.scfy_img:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + "/zjzlMarketHouse/index.html",
                        true, getString(R.string.fun_tab7_optimization));
                break;
            case R.id.sywy_img:
                HomeTab3Fragment.add(mActivity);
                break;
            case R.id.gzf_img:
                HomeTab2ListFragment.add(mActivity);
                break;
            case R.id.gycq_img:
                WebViewFragment.add(mActivity, "http://203.0.113.10:8001/commonZone/index", false, "共有产权");
                break;
            case R.id.sfzd_ll:
            case R.id.djzd_ll:
                // Both ids show the same one-button notice dialog. It is not cancelable, so only
                // its button closes it.
                View v = inflater.inflate(R.layout.waring_dialog_singlebutton, null);
                final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                        .setView(v).create();
                ((TextView) v.findViewById(R.id.tv_single_button_content)).setText("系统功能开发中,敬请期待");
                ((Button) v.findViewById(R.id.bt_single_button_positive)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.search_ll:
                SearchFragment.add(mActivity, 0);
                break;
            default:
                performVerifyLoginStatus(view.getId());
                break;
        }
    }

    /**
     * Without a cached user it opens login and returns, and the tapped target is not opened
     * afterwards. Each of the ten ids that reach here from the default branch has a case below.
     */
    private void performVerifyLoginStatus(int resid) {
        if (CacheHelper.getUser() == null) {
            LoginFragment.add(mActivity);
            return;
        }
        switch (resid) {
            case R.id.htqy_ll:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix_GB() + "/zjzlAppTest/ht/#/", false, getString(R.string.fun_tenant_contract_sign));
                break;
            case R.id.rzbl_ll:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix_GB() + "/zjzlAppTest/rz/", false, getString(R.string.fun_tenant_rzbl));
                break;
            case R.id.htcx_ll:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + "/commonH5/htRecord/#/", false, getString(R.string.fun_gycq_htcx));
                break;
            case R.id.guide_ll:
                RzdjFragment.add(mActivity);
                break;
            case R.id.zjjn_ll:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix_GB() + "/zjzlAppTest/zjjn/", false, getString(R.string.fun_tenant_money));
                break;
            case R.id.wdht_ll:
                QueryContractFragment.add(mActivity);
                break;
            case R.id.vrkf_ll:
                VRListFragment.add(mActivity);
                break;
            case R.id.tzwj_ll:
                ContractListFragment.add(mActivity);
                break;
            case R.id.office_ll:
                WebViewFragment.add(mActivity, "https://rental-portal.example/h5/appointHouse/#/", false, "预约看房");
                break;
            case R.id.htqy_l2:
                SignAndProcessFragment.add(mActivity, 0);
                break;
        }
    }


    /**
     * Does nothing when this fragment is not hosted inside a HomeFragment.
     */
    private void selectPage(int position) {
        HomeFragment fragment = getHomeFragment();
        if (null != fragment) {
            fragment.setPage(position);
        }
    }

    @Override
    public void onScrollChanged(ChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Reads the view's own scroll position rather than the y argument; for this listener the
        // two should match.
        float scrollY = scrollView.getScrollY();
        // Example: a banner 400 px high gives a fade range of 280 px.
        float height = (float) (mViewPager1.getHeight() * 0.7);//变色范围 变色区域当前值低于实际的值

        // Math.max clamps the ratio at 0 once the scroll passes the fade range, so alpha stays in
        // 0..1. If the banner is not laid out yet (height 0), scrollY 0 gives NaN, which casts to
        // alpha 0. Any positive scroll gives -Infinity, which clamps to full opacity.
        float alpha = 1.0f - Math.max((height - scrollY) / height, 0);

        // Continuing the example, scrollY 140 gives 1 - (280 - 140) / 280 = 0.5, so both alpha
        // values are 127. From scrollY 280 onward they stay at 255. The light gray background and
        // the black title fade together.
        mTitleRl.setBackgroundColor(Color.argb((int) (alpha * 255), 238, 238, 237));
        mTitleTv.setTextColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    @Override
    public void initImmersionBar() {
        // Uses dark status bar icons, since the title bar behind them fades toward a light gray.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    private void setViewPageConfig(UltraViewPager viewPager, int indicatorWidth) {
        // Shared banner setup: horizontal paging, automatic advance every 3000 ms, and an
        // indicator of the given width.
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setAutoScroll(3000);
        UltraViewPagerUtil.indicator(mActivity, viewPager, indicatorWidth);
    }

    /**
     * Returns null when there is no parent fragment or the parent is some other fragment type.
     * Callers check for null.
     */
    private HomeFragment getHomeFragment() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof HomeFragment) {
            return (HomeFragment) fragment;
        } else {
            return null;
        }
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab1;
    }

    /**
     * The presenter can still be null if this runs before the presenter is created, hence the
     * check. Once marketList is set, showing the tab again no longer triggers a load, and the else
     * branch logs on every hide as well.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("HomeTab1FindHous", "setUserVisibleHint  " + isVisibleToUser);
        if (isVisibleToUser && marketList == null && mPresenter != null) {
            mPresenter.onLoad();
        } else {
            Log.e("HomeTab1FindHous", "marketList != null || mPresenter ==null return  " + isVisibleToUser);
        }
    }
}
