/*
 * Shows a list of listings under a three-tab drop-down filter. initView builds one RecyclerView
 * per filter in initFilter and hands them, with the list content view, to DropDownMenu. A filter
 * click stores its value in one of four string fields, marks the item and renames the tab through
 * notifyStatus, and then calls setRefreshing. The refresh listener passes those four fields to
 * mPresenter.load, and results come back through onUpdateUI or onShowError.
 */
package com.zaldenix.rent.biz.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.home.adapter.MarketFilterTypeAdapter;
import com.zaldenix.rent.biz.home.adapter.Tab4Adapter;
import com.zaldenix.rent.biz.home.entity.Filter;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.biz.home.mvp.HomeTab4Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab4Presenter;
import com.zaldenix.rent.global.FilterData;
import com.zaldenix.rent.widget.DropDownMenu;
import com.zaldenix.rent.widget.MRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTab4Fragment extends LazyFragment<HomeTab4Presenter> implements HomeTab4Contract.View
{

    /**
     * Tab titles, in the same order as the views that initFilter adds; notifyStatus puts the same
     * titles back when "不限" is picked.
     */
    private static final String[] FILTER_NAMES = new String[]{"区域", "房源类型", "面积"};
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private TextView mRetryTv;
    private MRecyclerView mRecyclerView;

    /**
     * Query values for mPresenter.load; each stays null until its filter is first clicked, and
     * mAcreageB and mAcreageE hold the lower and upper acreage bound as text.
     */
    private String mArea;
    private String mType;
    private String mAcreageB;
    private String mAcreageE;

    @Override
    protected HomeTab4Presenter initPresenter() {
        return new HomeTab4Presenter(this);
    }

    @Override
    public void initView()
    {
        setToolbarGone();
        super.initView();

        // DropDownMenu pairs each title in FILTER_NAMES with the view at the same index of this
        // list.
        List<View> mFilterContentView = new ArrayList<>();

        initFilter(mFilterContentView);

        View contentView = View.inflate(mActivity, R.layout.view_market_content, null);
        mRetryTv = contentView.findViewById(R.id.retry_tv);
        mRecyclerView = contentView.findViewById(R.id.mrecycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Retry hides the error label and starts another refresh with the current filter values.
        mRetryTv.setOnClickListener(v ->
        {
            mRetryTv.setVisibility(View.GONE);
            mRecyclerView.setRefreshing();
        });

        mDropDownMenu.setDropDownMenu(Arrays.asList(FILTER_NAMES), mFilterContentView, contentView);

        mDropDownMenu.setOnMaskViewClickListener(view -> mDropDownMenu.closeMenu());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The fields are read when the refresh fires, so each reload uses the latest filter
        // choices.
        mRecyclerView.setOnRefreshListener(() -> mPresenter.load(mArea,mType,mAcreageB,mAcreageE));

    }

    private void initFilter(List<View> mFilterContentView)
    {
        List<Filter> filters = FilterData.getAreas();

        RecyclerView areaRv = new RecyclerView(mActivity);
        areaRv.setLayoutManager(new LinearLayoutManager(mActivity));
        MarketFilterTypeAdapter areaAdapter = new MarketFilterTypeAdapter(filters);
        areaAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Area codes are looked up by the clicked position, so getAreaCodes must be
            // index-aligned with getAreas.
            mArea = FilterData.getAreaCodes().get(position);
            notifyStatus(position, filters, areaAdapter, 0);
            mRecyclerView.setRefreshing();
        });
        areaRv.setAdapter(areaAdapter);
        mFilterContentView.add(areaRv);

        List<Filter> bTypes = FilterData.getBusinessType();
        RecyclerView typeRv = new RecyclerView(mActivity);
        typeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        MarketFilterTypeAdapter typeAdapter = new MarketFilterTypeAdapter(bTypes);
        typeAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Position 0 sends an empty type, and any other position sends its own index as text;
            // for example, position 2 sends "2". The order of getBusinessType therefore defines
            // the type codes.
            mType = position == 0 ? "" : String.valueOf(position);
            notifyStatus(position, bTypes, typeAdapter, 1);
            mRecyclerView.setRefreshing();
        });
        typeRv.setAdapter(typeAdapter);
        mFilterContentView.add(typeRv);

        List<Filter> bAcreages = FilterData.getBusinessAcreage();
        RecyclerView bAcreageRv = new RecyclerView(mActivity);
        bAcreageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        MarketFilterTypeAdapter bAcreageAdapter = new MarketFilterTypeAdapter(bAcreages);
        bAcreageAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            Filter filter = bAcreages.get(position);
            String content = filter.name;
            if (!TextUtils.isEmpty(content))
            {
                // A range label is split on "~": "100~200" gives mAcreageB "100" and mAcreageE
                // "200".
                if (content.contains("~"))
                {
                    mAcreageB = content.split("~")[0];
                    mAcreageE = content.split("~")[1];
                } else
                {
                    // Labels without "~" map to fixed bounds: "不限" clears both, "以下" gives 0 to
                    // 100, "以上" gives 2001 to 99999999, and anything else gives 0 to 99999999. An
                    // empty label keeps the previous bounds but still triggers a refresh.
                    if (content.contains("不限"))
                    {
                        mAcreageB = "";
                        mAcreageE = "";
                    } else if (content.contains("以下"))
                    {
                        mAcreageB = "0";
                        mAcreageE = "100";
                    } else if (content.contains("以上"))
                    {
                        mAcreageB = "2001";
                        mAcreageE = "99999999";
                    } else
                    {
                        //默认的
                        mAcreageB = "0";
                        mAcreageE = "99999999";
                    }
                }
            }
            notifyStatus(position, bAcreages, bAcreageAdapter, 2);
            mRecyclerView.setRefreshing();
        });
        bAcreageRv.setAdapter(bAcreageAdapter);
        mFilterContentView.add(bAcreageRv);
    }

    /**
     * Marks only the item at position as checked and redraws the list. It then sets the tab text
     * to the item's name, or to the tab's own title when the name is "不限", and closes the menu.
     * type picks that title: 0 for "区域", 1 for "房源类型", and any other value for "面积".
     */
    private void notifyStatus(int position, List<Filter> filters, MarketFilterTypeAdapter adapter, int type)
    {
        for (int k = 0; k < filters.size(); k++)
        {
            filters.get(k).isCheck = position == k;
        }

        adapter.notifyDataSetChanged();

        String text = filters.get(position).name;

        if (type == 0)
        {
            mDropDownMenu.setTabText("不限".equals(text) ? "区域" : text);
        } else if (1 == type)
        {
            mDropDownMenu.setTabText("不限".equals(text) ? "房源类型" : text);
        } else
        {
            mDropDownMenu.setTabText("不限".equals(text) ? "面积" : text);
        }
        mDropDownMenu.closeMenu();
    }



    /**
     * Bound to search_ll through the binding class; opens SearchFragment with the value 3.
     */
    @OnClick(R.id.search_ll)
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.search_ll)
            SearchFragment.add(mActivity, 3);
    }

    @Override
    public void initImmersionBar() {
        // Fits home_search_ll below the status bar and asks for dark status bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.home_search_ll)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void loadData()
    {
        // The first load goes through the same refresh path as the filter clicks, so it also uses
        // the current filter fields.
        mRecyclerView.setRefreshing();
    }

    @Override
    public void onUpdateUI(List<HomeBean.DataBean.ListBean> list)
    {
        mRetryTv.setVisibility(View.GONE);
        mRecyclerView.setRefreshState(false);
        // A new adapter replaces the old one on every result, so the list shows only the latest
        // result instead of appending to it.
        Tab4Adapter adapter = new Tab4Adapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) ->
        {
            // Id and name are read from the adapter's data at click time and passed, with the
            // position, to DetailBusinessFragment.
            String id = adapter.getData().get(position).id;
            String businessName = adapter.getData().get(position).name;

            DetailBusinessFragment.add(mActivity, position,id,businessName);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onShowError(int msgId)
    {
        // msgId is a string resource id. The label doubles as the retry button, and the refresh
        // indicator is stopped here as in onUpdateUI.
        mRetryTv.setText(msgId);
        mRetryTv.setVisibility(View.VISIBLE);
        mRecyclerView.setRefreshState(false);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_hometab4;
    }
}
