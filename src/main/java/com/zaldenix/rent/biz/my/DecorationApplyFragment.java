/*
 * Shows a list of decoration applications. initView sets the title, asks the presenter to load,
 * then gives the list a vertical layout manager. The presenter answers through onUpdateUI or
 * onErrorText, which switch between the progress bar, the retry text and the list container.
 * Tapping the retry text hides it, shows the progress bar and loads again, and tapping a row's
 * phone view dials that row's number.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.my.adapter.DecorationAdapter;
import com.zaldenix.rent.biz.my.entity.DecorationBean;
import com.zaldenix.rent.biz.my.mvp.DecorationContract;
import com.zaldenix.rent.biz.my.mvp.DecorationPresenter;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class DecorationApplyFragment extends BaseFragment<DecorationPresenter> implements DecorationContract.View {

    public static void add(BaseActivity activity) {
        activity.addFragment(new DecorationApplyFragment());
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.retry_tv)
    TextView mRetryTv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;

    @Override
    protected DecorationPresenter initPresenter() {
        return new DecorationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("装修申请");
        mPresenter.onLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decorationapply;
    }

    @Override
    public void onUpdateUI(List<DecorationBean.DataBean.ListBean> list) {

        // A non-empty list hides the progress and retry views and reveals the list container. An
        // empty list shows the retry text with a fixed no-data message instead, and the list
        // container keeps whatever visibility it had.
        if (list.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            mRetryTv.setVisibility(View.GONE);
            mRootLl.setVisibility(View.VISIBLE);
            // A new adapter is built on every successful load, so a retry replaces the old rows
            // rather than adding to them.
            DecorationAdapter decorationAdapter = new DecorationAdapter(list);
            decorationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.phone_tv) {
                    // The position comes from the adapter built from this same list, so it indexes
                    // the row whose phone view was tapped.
                    DeviceUtil.phoneDial(mActivity, list.get(position).phone);
                }
            });
            mRecyclerView.setAdapter(decorationAdapter);
        } else {
            mRetryTv.setVisibility(View.VISIBLE);
            mRetryTv.setText("暂时没有数据!");
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorText(String message) {
        mProgressBar.setVisibility(View.GONE);
        mRetryTv.setVisibility(View.VISIBLE);
        mRetryTv.setText(message);
    }

    @OnClick(R.id.retry_tv)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id check matches the single id in @OnClick, so a second id added there needs its own
        // branch.
        if (id == R.id.retry_tv) {
            mRetryTv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.onLoad();
        }
    }


}
