/*
 * Shows a filterable list of rental listings under a DropDownMenu whose four tabs hold an area
 * picker, a type list, a layout list and a multi-group "more" grid. Each filter choice writes a
 * string into one of the m* parameter fields, then asks the list to refresh. The refresh listener
 * passes every field to the presenter's load at once. The presenter answers through onUpdateUI,
 * onShowError and onUpdateSearch, and the search results also drive a Handler loop that swaps the
 * search hint text every three seconds.
 */
package com.zaldenix.rent.biz.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.detail.DetailMarketFragment;
import com.zaldenix.rent.biz.home.adapter.MarketFilterMoreAdapter;
import com.zaldenix.rent.biz.home.adapter.MarketFilterTypeAdapter;
import com.zaldenix.rent.biz.home.adapter.Tab3Adapter;
import com.zaldenix.rent.biz.home.entity.Filter;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.MarketSearchBean;
import com.zaldenix.rent.biz.home.mvp.HomeTab3Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab3Presenter;
import com.zaldenix.rent.widget.DropDownMenu;
import com.zaldenix.rent.widget.MRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HomeTab3Fragment extends LazyFragment<HomeTab3Presenter> implements HomeTab3Contract.View{

    /**
     * Tab titles in the same order as the panels initFilter adds; notifyStatus falls back to
     * entries 0 to 2 when "不限" is picked.
     */
    private static final String [] FILTER_NAMES = {"区域","类型","户型","筛选"};

    /**
     * Static entry point that pushes a new instance onto the given activity through its
     * addFragment.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new HomeTab3Fragment());
    }
    @Override
    protected HomeTab3Presenter initPresenter() {
        return new HomeTab3Presenter(this);
    }

    /**
     * Runs the search-hint rotation: each handled message shows one hint and queues the next
     * message, so only one loop runs as long as callers remove pending messages before sending.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 没有搜索数据时不轮播
            if(mSearchList==null || mSearchList.isEmpty()){
                return;
            }
            // Created on first use and then reused for every later pick.
            if(mRandom==null){
                mRandom = new Random();
            }
            // nextInt(size) gives an index in [0, size), so with 3 hints it picks 0, 1 or 2; the
            // same hint can come up twice in a row.
            mSearchTv.setText(mSearchList.get(mRandom.nextInt(mSearchList.size())).content);
            // Schedules the next swap 3000 ms later under the same what value that onUpdateSearch
            // and onDestroyView remove.
            sendEmptyMessageDelayed(1,3 * 1000);
        }
    };

    @BindView(R.id.home_search_ll_backtv)
    TextView home_search_backtv;
    @Override
    public void initView() {
        Log.i("HomeTab3Fragment","initView : ");
        setTitle("个人房源");
        // The back text is hidden in this tab, but its click listener is still attached below.
        home_search_backtv.setVisibility(View.GONE);
        home_search_backtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        ArrayList<View> views = new ArrayList<>();
        // Must run before setDropDownMenu, because it fills views in tab order and sets
        // mMoreFilters, which the mask listener reads.
        initFilter(views);
        View contentView = View.inflate(mActivity, R.layout.view_market_content,null);
        mRetryTv = contentView.findViewById(R.id.retry_tv);
        mRecyclerView = contentView.findViewById(R.id.mrecycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The only place load is called; filter handlers call setRefreshing() instead of calling
        // load themselves.
        mRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * 下拉刷新按当前筛选条件加载
             */
            @Override
            public void onRefresh() {
                // Passes the current value of every filter field; a field holds "" when its filter
                // is unset or reset.
                mPresenter.load(mAreaCode, mLx,mHx,mMinAcreage,
                        mMaxAcreage, mCx, mLift,
                        mMetro, mZxqk, mName);
            }
        });
        mRecyclerView.setRefreshing(); // 默认首次加载
        // The retry text hides itself and refreshes again; onShowError shows it again if the next
        // load also fails.
        mRetryTv.setOnClickListener(v->{
            mRetryTv.setVisibility(View.GONE);
            mRecyclerView.setRefreshing();
        });
        // Tab names, panel views and the content view are matched by position, so FILTER_NAMES and
        // views must stay in the same order.
        mDropDownMenu.setDropDownMenu(Arrays.asList(FILTER_NAMES),views,contentView);
        // Tapping the mask always closes the menu. A value of 0 also reloads the list, a value of
        // 6 applies the "more" grid through performMoreFilter, and any other value only closes the
        // menu.
        mDropDownMenu.setOnMaskViewClickListener(position -> {
            mDropDownMenu.closeMenu();
            if(position==0){
                mRecyclerView.setRefreshing();
            }else if(6==position){
                // 更多点击确定后才搜刷新
                performMoreFilter(mMoreFilters);
            }
        });
    }
    /**
     * Builds the four panel views in tab order: area, type, layout, then the "more" grid.
     */
    private void initFilter(List<View> views){
        // 第一个
        View areaView = View.inflate(mActivity,R.layout.view_market_area,null);
        // Two-level area picker: the left list chooses a city, and the right list shows that
        // city's districts.
        final RecyclerView firstRecyclerView = areaView.findViewById(R.id.first_recyclerView);
        final RecyclerView secondRecyclerView = areaView.findViewById(R.id.second_recyclerView);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each label list lines up by index with its code list, e.g. Guangzhou index 3 "天河区" maps
        // to "440106".
        List<Filter> firstAreas = getFirstAreas();
        List<Filter> secondAreasAnyCity = getSecondAreasAnyCity();
        final List<String> areaCodesAnyCity = getAreaCodesAnyCity();
        final List<Filter> secondAreasGuangzhou = getSecondAreasGuangzhou();
        final List<String> areaCodesGuangzhou = getAreaCodesGuangzhou();
        final List<Filter> secondAreasFoshan = getSecondAreasFoshan();
        final List<String> areaCodesFoshan = getAreaCodesFoshan();
        firstRecyclerView.setAdapter(new MarketFilterTypeAdapter(firstAreas));
        // 二
        final MarketFilterTypeAdapter secondAdapterAnyCity = new MarketFilterTypeAdapter(secondAreasAnyCity);
        final MarketFilterTypeAdapter secondAdapterGuangzhou = new MarketFilterTypeAdapter(secondAreasGuangzhou);
        final MarketFilterTypeAdapter secondAdapterFoshan = new MarketFilterTypeAdapter(secondAreasFoshan);
        final MarketFilterTypeAdapter firstAdapter = new MarketFilterTypeAdapter(firstAreas);
        // A city click only marks that city checked and swaps the district list; mAreaCode and the
        // list stay as they are until a district is tapped.
        firstAdapter.setOnItemClickListener((a,v,p)->{
            for(int i=0;i<firstAreas.size();i++){
                firstAreas.get(i).isCheck = p == i;
            }
            firstAdapter.notifyDataSetChanged();
            // Index 1 shows Guangzhou districts, index 2 Foshan, and any other index shows the
            // single "不限" entry.
            if(1==p){//广州
                secondRecyclerView.setAdapter(secondAdapterGuangzhou);
            }else if(2==p){//佛山
                secondRecyclerView.setAdapter(secondAdapterFoshan);
            }else{ // 不限
                secondRecyclerView.setAdapter(secondAdapterAnyCity);
            }
        });
        firstRecyclerView.setAdapter(firstAdapter);

        // A district tap stores its code, marks it checked, updates the tab title, closes the menu
        // and refreshes. In the any-city list the code is "", so the area filter is cleared and
        // the tab reads "区域" again.
        secondAdapterAnyCity.setOnItemClickListener((a,v,p)->{
            mAreaCode = areaCodesAnyCity.get(p);
            notifyStatus(p,secondAreasAnyCity,secondAdapterAnyCity,0);
            mRecyclerView.setRefreshing();
        });
        secondAdapterGuangzhou.setOnItemClickListener((a,v,p)->{
            mAreaCode = areaCodesGuangzhou.get(p);
            notifyStatus(p,secondAreasGuangzhou,secondAdapterGuangzhou,0);
            mRecyclerView.setRefreshing();
        });
        secondAdapterFoshan.setOnItemClickListener((a,v,p)->{
            mAreaCode = areaCodesFoshan.get(p);
            notifyStatus(p,secondAreasFoshan,secondAdapterFoshan,0);
            mRecyclerView.setRefreshing();
        });
        // The district list starts on the any-city entry to match the initial empty mAreaCode.
        secondRecyclerView.setAdapter(secondAdapterAnyCity);
        views.add(areaView);
        // 第二个 类型
        List<Filter> lxs = getLxs();
        final List<String> lxPositions = getLxPositions();
        RecyclerView lxRecyclerView = new RecyclerView(mActivity);
        lxRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final MarketFilterTypeAdapter lxAdapter = new MarketFilterTypeAdapter(lxs);
        lxAdapter.setOnItemClickListener((a,v,p)->{
            // 类型
            mLx = lxPositions.get(p);
            notifyStatus(p,lxs,lxAdapter,1);
            mRecyclerView.setRefreshing();
        });
        lxRecyclerView.setAdapter(lxAdapter);
        views.add(lxRecyclerView);
        // 户型
        List<Filter> filters1 = getHXS();
        final List<String> hxPositions = getHxPositions();
        RecyclerView hxRecyclerView = new RecyclerView(mActivity);
        hxRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final MarketFilterTypeAdapter hxAdapter = new MarketFilterTypeAdapter(filters1);
        hxAdapter.setOnItemClickListener((a,v,p)->{
            // 户型
            mHx = hxPositions.get(p);
            notifyStatus(p,filters1,hxAdapter,2);
            mRecyclerView.setRefreshing();
        });
        hxRecyclerView.setAdapter(hxAdapter);
        views.add(hxRecyclerView);
        // 筛选
        View more_filter_view = View.inflate(mActivity,R.layout.view_market_filtermore,null);
        RecyclerView more_filter_rv = more_filter_view.findViewById(R.id.recyclerView);
        TextView  reset_tv = more_filter_view.findViewById(R.id.reset_tv);
        TextView confirm_tv = more_filter_view.findViewById(R.id.confirm_tv);
        mMoreFilters = getMoreFilters();
        final List<String> morePositions = getMorePositions();
        final MarketFilterMoreAdapter moreAdapter = new MarketFilterMoreAdapter(mMoreFilters);
        // 筛选点击, 每列单选
        moreAdapter.setOnItemClickListener((a,v,p)->{
            Filter filter = mMoreFilters.get(p);
            if(1== filter.type){
                return;
            }else {
                filter.isCheck = !filter.isCheck;
                if(filter.isCheck){
                    // Only one option per column can be checked at a time, so clearing the first
                    // other checked entry in that column is enough and the loop breaks.
                    int column = filter.column;
                    for(int i=0;i<mMoreFilters.size();i++){
                        Filter filter1=  mMoreFilters.get(i);
                        if(column==filter1.column && i!=p && filter1.isCheck){
                            filter1.isCheck = false;
                            break;
                        }
                    }
                    // Splits the range into its two bounds, e.g. "40-60" gives min "40" and max
                    // "60", and "≥120" gives "120" and "9999".
                    if(filter.column==0){// 面积区间
                        String position = morePositions.get(p);
                        // Guards the split so an entry without a dash leaves both bounds
                        // unchanged.
                        if(!TextUtils.isEmpty(position) && position.contains("-")){
                            String [] arr = position.split("-");
                            mMinAcreage = arr[0];
                            mMaxAcreage = arr[1];
                        }
                    }else if(1==filter.column){
                        mCx = morePositions.get(p);// 朝向
                    }else if(2==filter.column){
                        mLift = morePositions.get(p);// 电梯
                    }else if(3==filter.column){
                        mMetro = morePositions.get(p);// 地铁
                    }else if(4==filter.column){
                        mZxqk = morePositions.get(p);// 装修情况
                    }
                }else {
                    // 反选
                    if(filter.column==0){// 面积区间
                        mMinAcreage = "";
                        mMaxAcreage = "";
                    }else if(1==filter.column){
                        mCx = ""; // 朝向
                    }else if(2==filter.column){
                        mLift = "";// 电梯
                    }else if(3==filter.column){
                        mMetro = "";// 地铁
                    }else if(4==filter.column){
                        mZxqk = "";// 装修情况
                    }
                }
                moreAdapter.notifyDataSetChanged();
            }
        });
        more_filter_rv.setAdapter(moreAdapter);
        // Four spans per row; titles take all four, so each group starts on its own row with its
        // options laid out below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1== mMoreFilters.get(position).type ? 4 : 1;
            }
        });
        more_filter_rv.setLayoutManager(gridLayoutManager);
        // Reset clears every check and all "more" fields, but it leaves the tab text, the open
        // menu and the list unchanged until confirm.
        reset_tv.setOnClickListener(v->{
            for(Filter filter:mMoreFilters){
                filter.isCheck = false;
            }
            moreAdapter.notifyDataSetChanged();
            mMinAcreage = "";
            mMaxAcreage = "";
            mCx = "";
            mLift = "";
            mMetro = "";
            mZxqk = "";
        });
        confirm_tv.setOnClickListener(v->{
            performMoreFilter(mMoreFilters);
        });
        views.add(more_filter_view);
    }
    // 执行筛选并回调
    private void performMoreFilter(List<Filter> list){
        int checkCount = 0;
        String tip = "";
        for(Filter filter: list){
            if(filter.isCheck){
                checkCount ++;
                tip = filter.name;
            }
        }
        // 显示tip
        if(checkCount > 0){
            if(checkCount == 1){
                mDropDownMenu.setTabText(tip);
            }else {
                mDropDownMenu.setTabText("多选");
            }
        }else {
            mDropDownMenu.setTabText("筛选");
        }
        mDropDownMenu.closeMenu();
        mRecyclerView.setRefreshing();
    }
    /**
     * 20 values, one per entry of getMoreFilters by index; titles map to "". For example index 12
     * "南北" maps to "4", index 14 "有电梯" to "1" and index 15 "无电梯" to "0".
     */
    private List<String> getMorePositions(){
        List<String> positions = new ArrayList<>();
        positions.add("");
        positions.add( "0-40");
        positions.add( "40-60");
        positions.add( "60-80");
        positions.add("80-100");
        positions.add("100-120");
        positions.add("120-9999");
        positions.add("");// 朝向
        positions.add("0");
        positions.add("1");
        positions.add("2");
        positions.add("3");
        positions.add("4");
        positions.add("");// 电梯
        positions.add("1");
        positions.add("0");
        positions.add(""); //  地铁
        positions.add("1");
        positions.add("");// 装修
        positions.add("1");
        return positions;
    }
    /**
     * Entries built with 1 as the first argument are the group titles and those with 2 are
     * options; the last argument sets the column, 0 to 4, that the click handler switches on.
     */
    private List<Filter> getMoreFilters(){
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter(1,"面积区间",0));
        filters.add(new Filter(2,"≤40 ㎡",0));
        filters.add(new Filter(2,"40-60 ㎡",0));
        filters.add(new Filter(2,"60-80 ㎡",0));
        filters.add(new Filter(2,"80-100 ㎡",0));
        filters.add(new Filter(2,"100-120 ㎡",0));
        filters.add(new Filter(2,"≥120 ㎡",0));
        filters.add(new Filter(1,"朝向",1));
        filters.add(new Filter(2,"东",1));
        filters.add(new Filter(2,"南",1));
        filters.add(new Filter(2,"西",1));
        filters.add(new Filter(2,"北",1));
        filters.add(new Filter(2,"南北",1));
        filters.add(new Filter(1,"电梯",2));
        filters.add(new Filter(2,"有电梯",2));
        filters.add(new Filter(2,"无电梯",2));
        filters.add(new Filter(1,"地铁",3));
        filters.add(new Filter(2,"近地铁",3));
        filters.add(new Filter(1,"装修情况",4));
        filters.add(new Filter(2,"精装修",4));
        return filters;
    }
    private List<String> getHxPositions(){
        List<String> positions = new ArrayList<>();
        positions.add("");
        positions.add( "0");
        positions.add( "1");
        positions.add( "2");
        positions.add("3");
        positions.add("4");
        positions.add("5");
        return positions;
    }
    private List<Filter> getHXS(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("不限"));
        products.add(new Filter("单间(非独立成套)"));
        products.add(new Filter("一房"));
        products.add(new Filter("一房一厅"));
        products.add(new Filter("两房一厅"));
        products.add(new Filter("三房一厅"));
        products.add(new Filter("四房两厅"));
        return products;
    }
    private List<String> getLxPositions(){
        List<String> positions = new ArrayList<>();
        positions.add("");
        positions.add( "0");
        positions.add( "1");
        positions.add( "2");
        positions.add("3");
        return positions;
    }
    private List<Filter> getLxs(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("不限"));
        products.add(new Filter("住宅"));
        products.add(new Filter("非住宅"));
        products.add(new Filter("公寓"));
        products.add(new Filter("个人房源"));
        return products;
    }
    /**
     * Foshan has a single district, so its code list has one entry at index 0.
     */
    private List<String> getAreaCodesFoshan(){
        List<String> ids = new ArrayList<>();
        ids.add("440605");// 南海区
        return ids;
    }
    private List<Filter> getSecondAreasFoshan(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("南海区"));
        return products;
    }

    private List<String> getAreaCodesGuangzhou(){
        List<String> ids = new ArrayList<>();
        ids.add("440103");// 荔湾区
        ids.add("440104");// 越秀区
        ids.add("440105");// 海珠区
        ids.add("440106"); // 天河区
        ids.add("440111");// 白云区
        ids.add("440114");// 花都区
        ids.add("440117");// 从化区
        return ids;
    }
    private List<Filter> getSecondAreasGuangzhou(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("荔湾区"));
        products.add(new Filter("越秀区"));
        products.add(new Filter("海珠区"));
        products.add(new Filter("天河区"));
        products.add(new Filter("白云区"));
        products.add(new Filter("花都区"));
        products.add(new Filter("从化区"));
        return products;
    }
    /**
     * A single "" code, so choosing this entry clears the area filter.
     */
    private List<String> getAreaCodesAnyCity(){
        List<String> ids = new ArrayList<>();
        ids.add("");
        return ids;
    }
    private List<Filter> getSecondAreasAnyCity(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("不限"));
        return products;
    }
    private List<Filter> getFirstAreas(){
        List<Filter> products = new ArrayList<>();
        products.add(new Filter("不限"));
        products.add(new Filter("广州"));
        products.add(new Filter("佛山"));
        return products;
    }

    /**
     * Makes the list single-select, sets the tab title and closes the menu; callers do the
     * refresh. Type 0, 1 or 2 picks the fallback title, e.g. "不限" in the type list shows "类型".
     * Position must be a valid index into list.
     */
    private void notifyStatus(int position,List<Filter> list,MarketFilterTypeAdapter adapter,int type){
        for(int i=0;i<list.size();i++){
            list.get(i).isCheck = i==position;
        }
        adapter.notifyDataSetChanged();
        String name = list.get(position).name;
        if(type==0){
            mDropDownMenu.setTabText("不限".equals(name) ? FILTER_NAMES[0] : name);
        }else if(1==type){
            mDropDownMenu.setTabText("不限".equals(name) ? FILTER_NAMES[1] : name);
        }else  if(2==type){
            mDropDownMenu.setTabText("不限".equals(name) ? FILTER_NAMES[2] : name);
        }
        mDropDownMenu.closeMenu();
    }
    @Override
    public void initImmersionBar() {
        // Dark status bar icons over this tab's layout.
        ImmersionBar.with(this).
                statusBarDarkFont(true,0.2f).
                init();
    }
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Shared by the grid click handler, the span lookup, reset, confirm and the mask listener,
     * which all read and mutate the same Filter objects.
     */
    private List<Filter> mMoreFilters;
    private MRecyclerView mRecyclerView;
    private TextView mRetryTv;

    private String mAreaCode = "";// 区域id
    private String mLx = ""; // 类型
    private String mHx ="";// 户型
    private String mMinAcreage = "";// 最小面积
    private String mMaxAcreage = "";//最大面积
    private String mCx = ""; // 朝向
    private String mZxqk = ""; // 装修情况 是否精装修
    private String mLift = ""; // 是否有电梯
    private String mMetro = "";// 附近地铁站
    /**
     * Only the search icon sets this; it keeps its value across later filter changes.
     */
    private String mName ="";
    /**
     * Replaced whole by onUpdateSearch, read by the hint rotation, and handed to SearchFragment.
     */
    private ArrayList<MarketSearchBean.DataBean> mSearchList = new ArrayList<>();
    @Override
    protected void loadData() {
        mRecyclerView.setRefreshing(); // 默认首次加载
    }
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.home_search_ll)
    LinearLayout mHomeSearchLl;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    private Random mRandom;
    /**
     * The search row always opens the search page. The icon opens it only while the text is still
     * the "楼盘名" placeholder; otherwise it searches by the hint shown at that moment.
     */
    @OnClick({R.id.search_ll,  R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Holds the placeholder or whichever hint the rotation last set.
                String name = mSearchTv.getText().toString();
                if("楼盘名".equals(name)){
                    // 去查询页面弹窗
                    SearchFragment.add(mActivity,4,mSearchList);
                }else {
                    // The name is combined with the current filters on the next load.
                    mName = name;
                    mRecyclerView.setRefreshing();
                }
                break;
            case R.id.search_ll:
                SearchFragment.add(mActivity,4,mSearchList);
                break;
            default:
                break;
        }
    }
    @Override
    public void onUpdateUI(List<MarketListBean.DataBean.ListBean> list) {
        mRetryTv.setVisibility(View.GONE);
        mRecyclerView.setRefreshState(false);
        Tab3Adapter adapter = new Tab3Adapter(list);
        adapter.setOnItemClickListener((a,v,p)->{
            MarketListBean.DataBean.ListBean bean = list.get(p);
            DetailMarketFragment.add(mActivity,bean.id);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onShowError(int errorTipRes) {
        mRetryTv.setText(errorTipRes);
        mRetryTv.setVisibility(View.VISIBLE);
        mRecyclerView.setRefreshState(false);
    }

    @Override
    public void onUpdateSearch(ArrayList<MarketSearchBean.DataBean> data) {
        mSearchList = data;// 更新搜索数据
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeMessages(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab3;
    }

}
