/*
 * Lists VR viewing entries and opens the tapped entry's URL in a web view page. The presenter
 * loads the list and calls onUpdateUI, which builds a new adapter each time and links each tap to
 * the item at that position.
 */
package com.zaldenix.rent.biz.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.adapter.VRAdapter;
import com.zaldenix.rent.biz.home.entity.VRBean;
import com.zaldenix.rent.biz.home.mvp.VRListFragmentContract;
import com.zaldenix.rent.biz.home.mvp.VRListPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;

import java.util.List;

public class VRListFragment extends BaseFragment<VRListPresenter> implements VRListFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity activity) {
        activity.addFragment(new VRListFragment());
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected VRListPresenter initPresenter() {
        return new VRListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Uses the plain recycler layout, not the margin variant that the other lists in this
        // package use.
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        setTitle("VR在线看房");
        // The load begins before the layout manager is set; the adapter only arrives in
        // onUpdateUI.
        mPresenter.onLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRetryLoad() {
        // After the base retry handling, the list is loaded again.
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<VRBean.DataBean.VrsBean.ListBean> data) {
        onLoadSuccess();
        VRAdapter vrAdapter = new VRAdapter(data);
        // The tap reads from data, the list this adapter was built from, and passes false and the
        // page title along with the entry's url.
        vrAdapter.setOnItemClickListener((adapter, view, position) -> WebViewFragment.add(mActivity,data.get(position).url,false,"VR在线看房"));
        mRecyclerView.setAdapter(vrAdapter);
    }

}
