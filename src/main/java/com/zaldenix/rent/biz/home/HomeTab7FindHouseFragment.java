/*
 * Shows the find-house tab, a list of market housing entries that the presenter loads, with
 * shortcut tiles that open web pages or other fragments. A load starts in one of three ways: the
 * tab becomes visible while no list has arrived, the user pulls to refresh, or the user taps the
 * retry text. The presenter then calls back onUpdateUI with the rows or onShowError on failure,
 * and each callback swaps the list and the retry text. onUpdateUI stores the last list in
 * marketListData, which doubles as the "already loaded" flag. Tapping a list item opens a web
 * detail page keyed by the item id.
 */
package com.zaldenix.rent.biz.home;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.adapter.Tab12AdapterMarketHouse;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;
import com.zaldenix.rent.biz.home.mvp.HomeTab7FindHouseContract;
import com.zaldenix.rent.biz.home.mvp.HomeTab7FindHousePresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.demo.MarketResourceRefresh;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.widget.MRecyclerView;

import java.util.List;

/**
 * 首页Tab7 找房 页面
 */
public class HomeTab7FindHouseFragment extends BaseFragment<HomeTab7FindHousePresenter>
        implements HomeTab7FindHouseContract.View , MRecyclerView.DownwardListener {

    @BindView(R.id.findhouse_apartment)
    LinearLayout layoutApartment;

    @BindView(R.id.findhouse_optimization)
    LinearLayout layoutOptimization;

    @BindView(R.id.findhouse_personal_houses)
    LinearLayout layoutPersonalHouses;

    @BindView(R.id.findhouse_public_houses)
    LinearLayout layoutPublic_houses;
    @BindView(R.id.market_recyclerView_tab7)
    MRecyclerView mMarketRecyclerView;
    @BindView(R.id.layoutMoreInfo)  RelativeLayout layoutMoreInfo;  //点击更多   广州旧城租赁市场信息等  页面

    /**
     * Looked up by hand in initView rather than bound, so it is null until initView has run and
     * both presenter callbacks depend on that order.
     */
    private TextView mRetryTv;
    /**
     * Stays null until the first successful onUpdateUI. onShowError leaves it untouched, so after
     * a failed first load the next visibility change triggers another load.
     */
    private List<MarketResourceInfo>  marketListData;

    @Override
    protected HomeTab7FindHousePresenter initPresenter() {
        return new HomeTab7FindHousePresenter(this);
    }

    @Override
    public void onUpdateUI(List<MarketResourceInfo> dataList) {
        Log.i("HomeTab7FindHous" , "onUpdateUI,sizeFragment  :  " );
        onLoadSuccess();
        mMarketRecyclerView.setVisibility(View.VISIBLE) ;
        mRetryTv.setVisibility(View.GONE) ;
        mMarketRecyclerView.setRefreshState(false);
        this.marketListData = dataList ;
        // A new adapter is built for every update and replaces the previous one instead of
        // refreshing it in place.
        Tab12AdapterMarketHouse  adaptertab7 = new Tab12AdapterMarketHouse(dataList) ;
        adaptertab7.setOnItemClickListener((adapter, view, position) ->  {
            // Reads from the captured dataList, so position indexes the exact list this adapter
            // was built from even if the field changes later.
            MarketResourceInfo  houseItem = dataList.get(position) ;
            String  url = "https://www.rent-market.example/zjzlMarketHouse/index.html#/pages/houseList/houseDetail?id=" + houseItem.id ;
            WebViewFragment.add(mActivity,url,true,"找房");
        });
        adaptertab7.setHeaderAndEmpty(true);
        mMarketRecyclerView.setAdapter(adaptertab7) ;
    }

    @Override
    public void onRecommendAddCzrInfo() {

    }

    /**
     * messageResId is ignored. Every failure shows the same retry text and clears the refresh
     * spinner.
     */
    @Override
    public void onShowError(int messageResId) {
        Log.i("HomeTab7FindHous" , "onShowError  " ) ;
        mRetryTv.setText(R.string.text_click_retry) ;
        mRetryTv.setVisibility(View.VISIBLE);
        mMarketRecyclerView.setRefreshState(false);
        mMarketRecyclerView.setVisibility(View.GONE) ;
    }

    @Override
    public void initView() {
        super.initView();
        Log.i("HomeTab7FindHous" , "initView  " ) ;
        setTitle("找房");
        tvLeft.setVisibility(View.GONE);
        mRetryTv = findViewById(R.id.tab7_retry_tv);

        mMarketRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMarketRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the shared refresh singleton as a user refresh before loading. The retry
                // path does not set this flag, which is the only difference between the two ways
                // of loading.
                MarketResourceRefresh.getInstance().setisRefresh(true) ;
                mPresenter.onLoad();
            }
        });

        // Hides the retry text at once so it cannot be tapped twice. onUpdateUI or onShowError
        // then decides what is shown next.
        mRetryTv.setOnClickListener(v ->  {
            mRetryTv.setVisibility(View.GONE) ;
            mPresenter.onLoad() ;
        });
    }

    @Override
    @OnClick({R.id.findhouse_apartment, R.id.findhouse_personal_houses, R.id.findhouse_public_houses,
            R.id.findhouse_optimization,R.id.layoutMoreInfo,R.id.market_more_img})
    public void onClick(View v) {
        // Three ids share one destination: the quality tile, the more image and the more-info row
        // all open the same market page. The apartment tile uses a different URL prefix helper.
        // Any other id does nothing.
        switch (v.getId()) {
            case R.id.findhouse_apartment://新盘公寓
                WebViewFragment.add(mActivity , BuildUtils.getBaseUrlPrefix_GB() +
                        "/zjzlAppTest/gy/index.html" , true , getString(R.string.fun_tab7_apartment));
                break;
            case R.id.findhouse_optimization://品质优选
            case R.id.market_more_img://点击更多
            case R.id.layoutMoreInfo://点击更多   广州市旧城租赁市场信息等
                WebViewFragment.add(mActivity ,BuildUtils.getBaseUrlPrefix() +
                        "/zjzlMarketHouse/index.html" , true , getString(R.string.fun_tab7_optimization));
                break;
            case R.id.findhouse_personal_houses://个人房源
                HomeTab3Fragment.add(mActivity);
                break;
            case R.id.findhouse_public_houses://公租房
                HomeTab2ListFragment.add(mActivity);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab7;
    }

    /***
     * 页面可见且尚无数据时加载内容
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("HomeTab7FindHous" , "setUserVisibleHint  " +isVisibleToUser) ;
        // Loads only when all three hold: the tab is now visible, no list has arrived yet, and the
        // presenter exists. This method can run before the base class has created mPresenter.
        if(!isVisibleToUser || this.marketListData != null || mPresenter == null)
        {
            Log.i("HomeTab7FindHous" , "marketListData != null return || mPresenter !=null ") ;
            return ;
        }
        mPresenter.onLoad();
    }

    @Override
    public void onDown() {
        Log.i("HomeTab7FindHous" , "onDown : " ) ;
        if(mMarketRecyclerView != null)
            mMarketRecyclerView.setRefreshing();
    }

}//end class
