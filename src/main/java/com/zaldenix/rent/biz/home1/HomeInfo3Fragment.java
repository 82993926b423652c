/*
 * Lists PolicyInforsBean.ListBean items from the fragment arguments with the detail text hidden,
 * and opens the tapped item's PDF. It shares the fragment_home_info1 layout and HomeInfo1Adapter
 * with HomeInfo1Fragment, but passes true so each row's detail_tv is hidden. The arguments Bundle,
 * set by newInstance or add, carries an optional "title" and the list under KEY_DATA.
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

public class HomeInfo3Fragment extends BaseFragment {

    public static final String KEY_DATA = "key_data_info3";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static BaseFragment newInstance(Bundle bundle) {
        BaseFragment fragment = new HomeInfo3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void add(Bundle bundle, BaseActivity activity) {
        BaseFragment fragment = new HomeInfo3Fragment();
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the first info fragment's layout, so that layout must provide the recyclerView id
        // bound above.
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

        Bundle bundle = getArguments();
        // A null Bundle, or no list under KEY_DATA, means no adapter is set.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (TextUtils.isEmpty(title)) {
                setToolbarGone();
            } else {
                setTitle(title);
            }

            final ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> data = bundle.getParcelableArrayList(KEY_DATA);
            if (data != null) {
                // Passing true hides detail_tv in every row.
                HomeInfo1Adapter adapter = new HomeInfo1Adapter(data, true);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    String pdfUrl = data.get(position).policyPdfUrl;
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // Strips every '|', so "|n|1.pdf" becomes "n1.pdf".
                        if (pdfUrl.startsWith("|")) {
                            pdfUrl = pdfUrl.replace("|", "");
                        }
                        // Takes the name between the last '/' and the last '.', so "news/n1.pdf"
                        // gives "n1"; a '.' must follow the last '/'.
                        String contractId = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1, pdfUrl.lastIndexOf("."));
                        L.d("contractId: " + contractId);
                        L.d("pdfUrl: " + BuildUtils.getBaseUrlPrefix() + pdfUrl);
                        // Prefixes the base URL to the relative path, and the label matches the
                        // third tab title in HomeInfoPagerAdapter.
                        PDFFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + pdfUrl, contractId, true, "租赁动态");
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }
        }
    }
}
