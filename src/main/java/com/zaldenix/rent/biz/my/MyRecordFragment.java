/*
 * Shows the user's viewing records as a list, opens a detail page when a row is tapped, and
 * deletes a record from its cancel button. The presenter loads the records and calls onUpdateUI,
 * which builds the adapter. After a deletion the presenter calls notifyDataSetChanged, which
 * refreshes that adapter and shows a toast. The presenter is also told when the view is destroyed.
 */
package com.zaldenix.rent.biz.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.biz.my.adapter.RecordAdapter;
import com.zaldenix.rent.biz.my.mvp.RecordFragmentContract;
import com.zaldenix.rent.biz.my.mvp.RecordFragmentPresenter;

import java.util.List;

public class MyRecordFragment extends BaseFragment<RecordFragmentPresenter> implements RecordFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until the first onUpdateUI; replaced on each later call.
     */
    private RecordAdapter mRecordAdapter;

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    public static void add(BaseActivity activity) {
        activity.addFragment(new MyRecordFragment());
    }

    @Override
    protected RecordFragmentPresenter initPresenter() {
        return new RecordFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        setTitle("查看记录");
        // Loading starts before the layout manager is set; the adapter is attached only when data
        // comes back in onUpdateUI.
        mPresenter.onLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRetryLoad() {
        // Runs the base retry handling, then repeats the initial load.
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<RecordListingHelper.Home> homes) {
        onLoadSuccess();
        // Each row uses the item_my_record layout; the handlers below index into homes, the same
        // list that is passed to the adapter.
        mRecordAdapter = new RecordAdapter(R.layout.item_my_record, homes);
        mRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.cancel_btn) {
                mPresenter.onRemoveItem(position);
            }
        });
        mRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecordListingHelper.Home bean = homes.get(position);
            // A type of 1 opens the business detail with the record's name; every other type opens
            // the policy detail with only the position and id.
            if (Integer.parseInt("1") == bean.type) {
                //商机
                DetailBusinessFragment.add(mActivity, position, bean.id,bean.name);
            } else {
                //其他 政策通知
                DetailPolicyFragment.add(mActivity, position, bean.id);
            }
        });
        mRecyclerView.setAdapter(mRecordAdapter);
    }

    @Override
    public void notifyDataSetChanged(List<RecordListingHelper.Home> datas) {
        if (mRecordAdapter != null) {
            mRecordAdapter.notifyDataSetChanged();
            showToast("已删除");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified before the base class tears down the view.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

}
