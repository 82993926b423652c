/*
 * Shows a list of policy items handed in through the fragment arguments and opens the tapped
 * item's PDF. Callers put an optional "title" and a parcelable list under KEY_DATA into a Bundle.
 * They then host the fragment from newInstance or push it with add. initView reads that Bundle,
 * sets the toolbar, fills a HomeInfo1Adapter and turns each tap into a PDFFragment.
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
import com.zaldenix.rent.biz.home1.adapter.HomeInfo1Adapter;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;

import java.util.ArrayList;

public class HomeInfo1Fragment extends BaseFragment {

    public static final String KEY_DATA = "key_data_info1";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static BaseFragment newInstance(Bundle bundle) {
        BaseFragment fragment = new HomeInfo1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void add(Bundle bundle, BaseActivity activity) {
        BaseFragment fragment = new HomeInfo1Fragment();
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_info1;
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

        // Without arguments the list gets no adapter and stays empty, and the same holds when
        // KEY_DATA has no list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            // An absent or empty title hides the toolbar.
            if (TextUtils.isEmpty(title)) {
                setToolbarGone();
            } else {
                setTitle(title);
            }

            final ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> data = bundle.getParcelableArrayList(KEY_DATA);
            if (data != null) {
                HomeInfo1Adapter adapter = new HomeInfo1Adapter(data);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    String pdfUrl = data.get(position).policyPdfUrl;
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // replace drops every '|', not only the leading one, so "|a|b.pdf" becomes
                        // "ab.pdf".
                        if (pdfUrl.startsWith("|")) {
                            pdfUrl = pdfUrl.replace("|", "");
                        }
                        // Takes the file name between the last '/' and the last '.', so
                        // "docs/p123.pdf" gives "p123"; the path must have a '.' after its last
                        // '/'.
                        String contractId = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1, pdfUrl.lastIndexOf("."));
                        L.d("contractId: " + contractId);
                        L.d("pdfUrl: " + BuildUtils.getBaseUrlPrefix() + pdfUrl);
                        // The relative path gets the base URL prefix here, and the label matches
                        // the first tab title in HomeInfoPagerAdapter.
                        PDFFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + pdfUrl, contractId, true, "政策资讯");
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }
        }
    }
}
