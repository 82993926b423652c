/*
 * Shows a list of policy-information entries passed in through the fragment arguments and opens
 * the tapped entry's link. initView reads an optional "title" and the parcelable list under
 * KEY_DATA, then builds a HomeInfo1Adapter over that list. Clicks are routed by URL: links
 * containing ".pdf" go to PDFFragment, other non-empty links go to WebViewFragment, and empty
 * links are ignored. No presenter is created.
 */
package com.zaldenix.rent.biz.info;

import android.os.Bundle;
import android.text.TextUtils;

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

import java.util.ArrayList;

public class HomeInfo1Fragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Callers must store the list under this key with putParcelableArrayList, or no adapter is set
     * and the page stays empty.
     */
    public static final String KEY_DATA = "key_data_info1";

    public static HomeInfo1Fragment newInstance(Bundle args) {
        HomeInfo1Fragment fragment = new HomeInfo1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Where newInstance only returns the fragment, this passes it straight to the activity's
     * addFragment.
     */
    public static void add(Bundle args, BaseActivity activity) {
        HomeInfo1Fragment fragment = new HomeInfo1Fragment();
        fragment.setArguments(args);
        activity.addFragment(fragment);
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            // A null or empty title hides the whole toolbar instead of showing a blank one.
            if (TextUtils.isEmpty(title)) setToolbarGone();
            else setTitle(title);

            ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> data = args.getParcelableArrayList(KEY_DATA);
            if (data != null) {
                final HomeInfo1Adapter mAdapter = new HomeInfo1Adapter(data);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // position indexes the same list the adapter was built from, so the tapped row
                    // and the entry read here agree.
                    String pdf = data.get(position).policyPdfUrl;
                    if (!TextUtils.isEmpty(pdf)) {
                        // This is a substring test, so a URL with ".pdf" anywhere in it takes the
                        // PDF path; the last argument is the page label.
                        if (pdf.contains(".pdf")) {
                            PDFFragment.add(mActivity, BuildUtils.getPDFUrl(pdf), BuildUtils.getPDFFileName(pdf), true, "政策资讯");
                        } else {
                            WebViewFragment.add(mActivity, pdf, false, "政策资讯");
                        }
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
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
