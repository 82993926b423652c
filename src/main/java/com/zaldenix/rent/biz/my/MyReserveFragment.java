/*
 * Shows the user's reservations with a count line and a cancel button on each row. initView sets
 * the title, starts loading and sets a vertical layout manager. The presenter reports back through
 * onUpdateUI or onErrorText, and through onChangedAdapter after a cancel succeeds. A cancel tap
 * sends the row position to the presenter, which removes the row only once the server confirms,
 * and tapping the retry text reloads the list.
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
import com.zaldenix.rent.biz.my.adapter.ReserveAdapter;
import com.zaldenix.rent.biz.my.entity.ReserveBean;
import com.zaldenix.rent.biz.my.mvp.ReserveContract;
import com.zaldenix.rent.biz.my.mvp.ReservePresenter;

import java.util.List;

public class MyReserveFragment extends BaseFragment<ReservePresenter> implements ReserveContract.View {

    public static void add(BaseActivity activity) {
        activity.addFragment(new MyReserveFragment());
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.retry_tv)
    TextView mRetryTv;
    @BindView(R.id.num_tv)
    TextView mNumTv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;
    /**
     * Held so onChangedAdapter can refresh the rows. It stays null until the first non-empty list
     * arrives.
     */
    private ReserveAdapter mReserveAdapter;

    @Override
    protected ReservePresenter initPresenter() {
        return new ReservePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的预约");
        mPresenter.onLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybook;
    }

    @Override
    public void onUpdateUI(List<ReserveBean.DataBean.ListBean> list) {
        // An empty list only shows the retry text with a fixed message, and it leaves the count
        // text and any earlier adapter untouched.
        if (list.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            mRetryTv.setVisibility(View.GONE);
            mRootLl.setVisibility(View.VISIBLE);
            // The count uses the list size at load time, so three rows give a count of 3. Later
            // cancels update it in onChangedAdapter.
            mNumTv.setText("共有" + list.size() + "条预约");
            mReserveAdapter = new ReserveAdapter(list);
            mReserveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.cancel_btn) {
                    // Only the position is passed. The presenter looks the row up in its own list,
                    // which is the list this adapter was built from.
                    mPresenter.onRemove(position);
                }
            });
            mRecyclerView.setAdapter(mReserveAdapter);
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

    @Override
    public void onChangedAdapter(List<ReserveBean.DataBean.ListBean> reserves) {
        // The null check covers a change that arrives before any non-empty load has created an
        // adapter. The count text is set either way.
        if (mReserveAdapter != null) {
            mReserveAdapter.notifyDataSetChanged();
        }
        // reserves is the presenter's list after the removal, so its size is the new count.
        mNumTv.setText("共有" + reserves.size() + "条预约");
    }

    @OnClick(R.id.retry_tv)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The retry text reloads the list; the progress bar stays up until onUpdateUI or
        // onErrorText hides it.
        if (id == R.id.retry_tv) {
            mRetryTv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.onLoad();
        }
    }
}
