/*
 * Shows a search screen that first lists suggestion rows for the chosen category and then replaces
 * them with results from the presenter. initView reads the category from the arguments, builds a
 * header plus type-6 suggestion rows, and wires up the edit box, search icon and list. The retry
 * text, the keyboard search key, the icon and a tapped suggestion all request a refresh on
 * mRecyclerView instead of calling the presenter. The presenter search is issued from the refresh
 * listener set in initView. onUpdateUI and onError are the presenter callbacks that end the
 * refresh and re-enable scrolling, and onUpdateUI also rebuilds the adapter and decides what each
 * row tap opens.
 */
package com.zaldenix.rent.biz.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailMarketFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.home.adapter.SearchResultAdapter;
import com.zaldenix.rent.biz.home.entity.MarketSearchBean;
import com.zaldenix.rent.biz.home.entity.Search;
import com.zaldenix.rent.biz.home.mvp.SearchContract;
import com.zaldenix.rent.biz.home.mvp.SearchPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.KeyboardUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.widget.ChangeScrollLayoutManager;
import com.zaldenix.rent.widget.MRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.mrecycler_view)
    MRecyclerView mRecyclerView;
    @BindView(R.id.retry_tv)
    TextView mRetryTv;
    private InputMethodManager mInputMethodManager;

    private List<MarketSearchBean.DataBean> mSearchList;
    private SearchResultAdapter mAdapter;
    private ChangeScrollLayoutManager mLayoutManager;
    /**
     * Category chosen by the caller: 1, 2 and 3 pick DATA_POLICY, DATA_MARKET and DATA_BUSINESS, 4
     * uses the caller's list, and any other value falls back to DATA_POLICY. It is also sent with
     * every search.
     */
    private int mType;
    private Random mRandom;

    /**
     * Fixed suggestion labels shown as type-6 rows before any search; which array is used depends
     * on mType.
     */
    public static final String[] DATA_POLICY = {"恒大御府", "华发四季", "珠江嘉苑", "佳兆业天裕园", "金御苑", "南悦花苑", "龙归花园", "平德苑", "民惠居", "裕惠苑"};
    public static final String[] DATA_BUSINESS = {"芳和花园综合楼", "南悦花苑西一街商铺", "南悦花苑西二街商铺", "郭村小区", "惠馨轩综合市场", "云苑三街首层商铺", "云苑直街首层商铺", "聚德花苑", "芳村花园", "芳和花园"};
    public static final String[] DATA_MARKET = {"滨江中路"};

    /**
     * Opens the screen for a category without extra data; type 4 needs the other overload, because
     * initView reads a list under "total" for it.
     */
    public static void add(BaseActivity activity, int type) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    /**
     * Same as the shorter form, but also passes the suggestion list that initView reads under
     * "total" when the type is 4.
     */
    public static void add(BaseActivity activity, int type, ArrayList<MarketSearchBean.DataBean> total) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("total", total);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarGone();
        super.initView();
        // The list, layout manager, keyboard manager and refresh listener are only set up when
        // arguments exist; hideInputMethod, onError and onUpdateUI rely on them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            List<Search> list = new ArrayList<>();
            // The header row comes first, so suggestion rows start at position 1; with DATA_MARKET
            // the list holds two rows.
            list.add(new Search("热门搜索"));
            if (1 == mType) {
                for (String str : DATA_POLICY) {
                    list.add(new Search(6, str));
                }
            } else if (2 == mType) {
                for (String str : DATA_MARKET) {
                    list.add(new Search(6, str));
                }
            } else if (3 == mType) {
                for (String str : DATA_BUSINESS) {
                    list.add(new Search(6, str));
                }

            } else if (4 == mType) {
                // Each bean's content becomes one suggestion, so a caller list of three beans
                // yields four rows, including the header.
                ArrayList<MarketSearchBean.DataBean> total = arguments.getParcelableArrayList("total");
                for (MarketSearchBean.DataBean bean : total) {
                    list.add(new Search(6, bean.content));
                }

            } else {
                for (String str : DATA_POLICY) {
                    list.add(new Search(6, str));
                }
            }


            initSearch();

            mLayoutManager = new ChangeScrollLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(mLayoutManager);

            mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // Every search path ends here: the keyboard is hidden, scrolling stays locked until
            // onUpdateUI or onError unlocks it, and the trimmed text is sent with mType, so "  abc
            // " is searched as "abc".
            mRecyclerView.setOnRefreshListener(() -> {
                hideInputMethod();
                mLayoutManager.setScrollEnabled(false);
                mPresenter.loadSearch(etSearch.getText().toString().trim(), mType);
            });
            mRecyclerView.setDownwardListener(this::hideInputMethod);
            mRecyclerView.setNoRefresh();
            // Suggestions are shown through the same method as search results, so their taps use
            // the same click dispatch.
            onUpdateUI(list);
        }

        // Focus and the soft keyboard are requested even when there are no arguments, so the user
        // can type at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        KeyboardUtils.showSoftInput(mActivity);
    }

    @OnClick({R.id.tv_left, R.id.retry_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                hideInputMethod();
                removeFragment();
                break;
            case R.id.retry_tv:
                // Retry goes through the refresh path rather than straight to the presenter, so it
                // also locks scrolling and hides the keyboard.
                mRecyclerView.setRefreshing();
                break;
        }
    }

    private void initSearch() {
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (etSearch != null) {
                // The cursor shows only while the box has focus.
                etSearch.setCursorVisible(hasFocus);
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mRecyclerView.setRefreshing();
                return true;
            }
            return false;
        });

        ivSearch.setOnClickListener(v -> {
            mRecyclerView.setRefreshing();
        });
    }

    /**
     * Uses the manager fetched in initView and hides the keyboard attached to the search box's
     * window.
     */
    private void hideInputMethod() {
        mInputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    /**
     * Leaves the current rows untouched, shows the retry text and undoes the scroll lock set by
     * the refresh listener.
     */
    @Override
    public void onError() {
        mRetryTv.setVisibility(View.VISIBLE);
        mLayoutManager.setScrollEnabled(true);
        mRecyclerView.setRefreshState(false);
    }

    @Override
    public void onUpdateUI(final List<Search> list) {
        // An empty result reuses the retry text as a no-data message, which stays tappable to
        // search again.
        if (list.size() > 0) {
            mRetryTv.setVisibility(View.GONE);
        } else {
            mRetryTv.setText(R.string.text_no_data);
            mRetryTv.setVisibility(View.VISIBLE);
        }
        mLayoutManager.setScrollEnabled(true);
        mRecyclerView.setRefreshState(false);
        // A new adapter is built on each update, and its click listener captures this list, so a
        // tapped position maps to the row it shows.
        mAdapter = new SearchResultAdapter(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Search search = list.get(position);
            // Types 1, 2 and 7 open detail screens by id. Type 6 is a suggestion that fills the
            // box, moves the cursor to its end and searches. Type 8 opens its detail URL in a web
            // view when one is present. Any other type opens its policy PDF.
            if (search.itemType == 1) {
                DetailPolicyFragment.add(mActivity, position, search.id);
            } else if (search.itemType == 2) {
                DetailBusinessFragment.add(mActivity, position, search.id, search.name);
            } else if (search.itemType == 6) {
                etSearch.setText(search.content);
                etSearch.setSelection(search.content.length());
                mRecyclerView.setRefreshing();
            } else if (search.itemType == 7) {
                Search search2 = list.get(position);
                DetailMarketFragment.add(mActivity, search2.id);
            } else if (search.itemType == 8) {
                if (!TextUtils.isEmpty(search.detail)) {
                    WebViewFragment.add(mActivity, search.detail, false, "共有产权");
                }
            } else {
                String policyPdfUrl = search.policyPdfUrl;
                if (!TextUtils.isEmpty(policyPdfUrl)) {
                    // A leading bar causes every bar in the string to be removed, so "|docs/a.pdf"
                    // becomes "docs/a.pdf".
                    if (policyPdfUrl.startsWith("|")) {
                        policyPdfUrl = policyPdfUrl.replace("|", "");
                    }
                    // The id is the file name without its extension: for "docs/a/123.pdf" the text
                    // between the last slash and the last dot is "123".
                    String contractId = policyPdfUrl.substring(policyPdfUrl.lastIndexOf("/") + 1, policyPdfUrl.lastIndexOf("."));
                    L.d("contractId: " + contractId);
                    L.d("pdfUrl: " + BuildUtils.getBaseUrlPrefix() + policyPdfUrl);
                    // The relative path is joined to the base URL prefix before it is opened.
                    PDFFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + policyPdfUrl, contractId, true);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.home_search_ll)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
