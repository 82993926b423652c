/*
 * Lists the door open and close records. initView sets the title and asks the presenter to load,
 * and the presenter hands the record list to onUpdateUI, which shows it in the RecyclerView
 * through KgmjlAdapter.
 */
package com.zaldenix.rent.biz.znms;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.znms.adapter.KgmjlAdapter;
import com.zaldenix.rent.biz.znms.entity.KgmjlBean;
import com.zaldenix.rent.biz.znms.mvp.KgmjlContract;
import com.zaldenix.rent.biz.znms.mvp.KgmjlPresenter;

import java.util.List;

/**
 * 开关门记录
 */
public class KgmjlFragment extends BaseFragment<KgmjlPresenter> implements KgmjlContract.View {

    public static void add(BaseActivity activity) {
        KgmjlFragment fragment = new KgmjlFragment();
        activity.addFragment(fragment);
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected KgmjlPresenter initPresenter() {
        return new KgmjlPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("开关门记录");
        mPresenter.onLoad();
    }

    /**
     * A retry sends the same load request as initView, after the base class's own retry handling.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    /**
     * Each call builds a new adapter and replaces the previous one, so the list shows only the
     * latest data instead of appending to it.
     */
    @Override
    public void onUpdateUI(List<KgmjlBean.DataBean.RecordsBean> data) {
        onLoadSuccess();
        KgmjlAdapter adapter = new KgmjlAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }
}
