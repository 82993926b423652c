/*
 * Shows the list of rent bill orders for one status in a vertical RecyclerView. A status code
 * arrives in the arguments under EXTRA_KEY, put there by add or newInstance, and is kept in
 * mStatus. The presenter's onLoad receives that status and answers through onUpdateUI, which swaps
 * in a fresh adapter. Only ORDER_ALL loads during initView; the other statuses load when loadData
 * runs, and onRetryLoad repeats the last request with the same status.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.pay.adapter.OrderHistoryAdapter;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;
import com.zaldenix.rent.biz.pay.mvp.OrderHistoryContract;
import com.zaldenix.rent.biz.pay.mvp.OrderHistoryListPresenter;

import java.util.List;

/**
 * 租金账单List Fragment
 */
public class OrderHistoryListFragment extends LazyFragment<OrderHistoryListPresenter> implements OrderHistoryContract.View {

  /**
   * Status codes passed unchanged to the presenter's onLoad; ORDER_ALL is also the fallback when
   * no status argument is present.
   */
  public static final int ORDER_ALL = 5;//全部
  public static final int ORDER_WAIT = 0;//待支付
  public static final int ORDER_SUCCESS = 1;//已缴纳
  public static final int ORDER_CANCEL = -1;//已取消

  public static final String EXTRA_KEY = "extra_key";
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private int mStatus = ORDER_ALL;

  /**
   * Puts the fragment on the activity's stack directly, whereas newInstance only returns it for
   * the caller to place.
   */
  public static void add(BaseActivity activity, int status) {
    OrderHistoryListFragment fragment = new OrderHistoryListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_KEY, status);
    fragment.setArguments(bundle);
    activity.addFragment(fragment);
  }

  public static OrderHistoryListFragment newInstance(int status) {
    OrderHistoryListFragment fragment = new OrderHistoryListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_KEY, status);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recyclerview_margin10;
  }

  @Override
  protected OrderHistoryListPresenter initPresenter() {
    return new OrderHistoryListPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setToolbarGone();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    Bundle bundle = getArguments();
    if (bundle != null) {
      mStatus = bundle.getInt(EXTRA_KEY, ORDER_ALL);
      if (ORDER_ALL == mStatus) { //全部
        mPresenter.onLoad(mStatus);
      }
    }
  }

  @Override
  protected boolean isRegisterLoadStatus() {
    return true;
  }

  @Override
  protected void onRetryLoad() {
    super.onRetryLoad();
    mPresenter.onLoad(mStatus);
  }

  @Override
  public void onUpdateUI(List<OrderHistoryBean.DataBean.DatelistBean> data) {
    // A new adapter is built for every result, so a reload replaces the rows instead of appending
    // to them.
    onLoadSuccess();

    OrderHistoryAdapter adapter = new OrderHistoryAdapter(data);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  protected void loadData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mStatus = bundle.getInt(EXTRA_KEY, ORDER_ALL);
    }
    if (mPresenter != null) {
      mPresenter.onLoad(mStatus);
    }
  }
}
