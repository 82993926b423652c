/*
 * Shows PolicyModulesBean.ListBeanXX items from the fragment arguments in a HomeInfo2Adapter and
 * opens the tapped item's PDF. The Bundle holds an optional "title" and the list under KEY_DATA.
 * newInstance sets it as arguments for a caller that hosts the fragment, and add does the same
 * before passing the fragment to the activity's addFragment. initView then reads the Bundle once.
 */
package com.zaldenix.rent.biz.home1;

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
import com.zaldenix.rent.biz.home1.adapter.HomeInfo2Adapter;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;

import java.util.ArrayList;

public class HomeInfo2Fragment extends BaseFragment {

    public static final String KEY_DATA = "key_data_info2";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static BaseFragment newInstance(Bundle bundle) {
        BaseFragment fragment = new HomeInfo2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void add(Bundle bundle, BaseActivity activity) {
        BaseFragment fragment = new HomeInfo2Fragment();
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_info2;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle bundle = getArguments();
        // With no arguments, or no list under KEY_DATA, the list is left without an adapter.
        if (bundle != null) {
            String title = bundle.getString("title");
            // A missing or empty title hides the toolbar rather than showing a blank one.
            if (TextUtils.isEmpty(title)) {
                setToolbarGone();
            } else {
                setTitle(title);
            }

            final ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> data = bundle.getParcelableArrayList(KEY_DATA);
            if (data != null) {
                HomeInfo2Adapter adapter = new HomeInfo2Adapter(data);
                // position indexes the same list the adapter was built from, so it picks the
                // tapped row.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    String pdfUrl = data.get(position).policyPdfUrl;
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // Every '|' is removed, so "|x|y.pdf" turns into "xy.pdf".
                        if (pdfUrl.startsWith("|")) {
                            pdfUrl = pdfUrl.replace("|", "");
                        }
                        // Takes the file name without its extension, so "guide/g7.pdf" gives "g7";
                        // this relies on a '.' after the last '/'.
                        String contractId = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1, pdfUrl.lastIndexOf("."));
                        L.d("contractId: " + contractId);
                        L.d("pdfUrl: " + BuildUtils.getBaseUrlPrefix() + pdfUrl);
                        // This is the label for the PDF screen, the same text as the second tab in
                        // HomeInfoPagerAdapter.
                        PDFFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + pdfUrl, contractId, true, "办事指南");
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }
        }
    }
}
