/*
 * Shows the signed-up volunteer records as a vertical list. initView sets the title and layout
 * manager, then asks ZyfwNotesPresenter to load. The presenter answers through onUpdateUI, which
 * marks the load as done and puts a new ZyfwNotesAdapter on the list, or through onLoadError.
 * onRetryLoad runs the same load again.
 */
package com.zaldenix.rent.biz.zyfw;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.zyfw.adapter.ZyfwNotesAdapter;
import com.zaldenix.rent.biz.zyfw.entity.ZyfwListBean;
import com.zaldenix.rent.biz.zyfw.mvp.ZyfwNotesContact;
import com.zaldenix.rent.biz.zyfw.mvp.ZyfwNotesPresenter;

import java.util.List;

/**
 * 义工服务 => 报名记录
 */
public class ZyfwNotesFragment extends BaseFragment<ZyfwNotesPresenter> implements ZyfwNotesContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Opens this screen by adding a new instance to the given activity.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new ZyfwNotesFragment());
    }

    @Override
    protected ZyfwNotesPresenter initPresenter() {
        return new ZyfwNotesPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("报名记录");
        // The layout manager is set before the load starts, so the list can lay out rows as soon
        // as the presenter delivers them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<ZyfwListBean.DataBean> list) {
        onLoadSuccess();
        // A new adapter is built for each result, so a reload replaces the whole list rather than
        // adding to it.
        ZyfwNotesAdapter adapter = new ZyfwNotesAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}
