/*
 * Shows the policy-information list from the arguments with a filter button in the toolbar. The
 * full list stays in the captured data, while mTempData is the list the adapter displays. Choosing
 * a filter refills mTempData from data and calls notifyDataSetChanged, so the same adapter
 * redraws. Taps are resolved against mTempData and open ".pdf" links in PDFFragment and other
 * non-empty links in WebViewFragment.
 */
package com.zaldenix.rent.biz.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.info.adapter.HomeInfo1Adapter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo3Fragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    public static final String KEY_DATA = "key_data_info3";
    /**
     * Picker labels; index 0 means no filtering, and every other label is compared with each
     * entry's remarks.
     */
    private String[] mFilters = new String[]{"全部", "政策", "市场", "规划", "最新"};
    /**
     * The adapter is built over this list, and the filter edits it in place before
     * notifyDataSetChanged.
     */
    private List<HousingBean.DataBean.PolicyInforsBean.ListBean> mTempData = new ArrayList<>();

    public static BaseFragment newInstance(Bundle args) {
        BaseFragment fragment = new HomeInfo3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void add(Bundle args, BaseActivity activity) {
        BaseFragment fragment = new HomeInfo3Fragment();
        fragment.setArguments(args);
        activity.addFragment(fragment);
    }

    @Override
    public void initView() {
        super.initView();
        // The button is shown before the arguments are checked, so without data it appears but has
        // no click listener.
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            if (TextUtils.isEmpty(title)) setToolbarGone();
            else setTitle(title);

            List<HousingBean.DataBean.PolicyInforsBean.ListBean> data = args.getParcelableArrayList(KEY_DATA);
            if (data != null) {
                // Cleared first so that running initView again does not append a second copy of
                // the data.
                mTempData.clear();
                mTempData.addAll(data);
                HomeInfo1Adapter mAdapter = new HomeInfo1Adapter(mTempData, true);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Reads mTempData, not data, so after filtering the position maps to the entry
                    // that is actually visible.
                    String pdf = mTempData.get(position).policyPdfUrl;
                    if (!TextUtils.isEmpty(pdf)) {
                        if (pdf.contains(".pdf")) {
                            PDFFragment.add(mActivity, BuildUtils.getPDFUrl(pdf), BuildUtils.getPDFFileName(pdf), true, "租赁动态");
                        } else {
                            WebViewFragment.add(mActivity, pdf, false, "租赁动态");
                        }
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
                tvRight.setOnClickListener(view -> {
                    PickerUtil.showOptionPicker(mActivity, mFilters, (option1, f, option2, s) -> {
                        L.d("first: " + f);
                        // option1 is the picked index and f its label; index 0 restores every
                        // entry from data.
                        if (option1 == 0) {
                            mTempData.clear();
                            mTempData.addAll(data);
                        } else {
                            mTempData.clear();
                            for (HousingBean.DataBean.PolicyInforsBean.ListBean bean : data) {
                                // equals is called on f, so an entry with null remarks is skipped;
                                // for example, picking index 2 keeps only entries whose remarks
                                // equal mFilters[2], which may be none.
                                if (f.equals(bean.remarks)) mTempData.add(bean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    });
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }
}
