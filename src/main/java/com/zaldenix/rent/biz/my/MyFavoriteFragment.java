/*
 * Shows the user's favorites in a vertical list where each row can be opened or removed. The
 * presenter loads the data and calls back onUpdateUI, which builds the adapter and its click
 * handlers. After a removal the presenter calls onChangedAdapter, which refreshes that same
 * adapter.
 */
package com.zaldenix.rent.biz.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.detail.DetailBusinessFragment;
import com.zaldenix.rent.biz.detail.DetailMarketFragment;
import com.zaldenix.rent.biz.detail.DetailPolicyFragment;
import com.zaldenix.rent.biz.my.adapter.FavoriteAdapter;
import com.zaldenix.rent.biz.my.entity.FavoriteBean;
import com.zaldenix.rent.biz.my.mvp.FavoriteContract;
import com.zaldenix.rent.biz.my.mvp.FavoritePresenter;

import java.util.List;

public class MyFavoriteFragment extends BaseFragment<FavoritePresenter> implements FavoriteContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until the first onUpdateUI call; each later call replaces it with a new adapter.
     */
    private FavoriteAdapter mFavoriteAdapter;

    public static void add(BaseActivity activity){
        activity.addFragment(new MyFavoriteFragment());
    }

    /**
     * Returning true turns on the base class's load-status handling; onLoadSuccess and onRetryLoad
     * below are the matching calls.
     */
    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected FavoritePresenter initPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        setTitle("我的关注");
        // The load starts before the layout manager is set; the adapter is only attached later, in
        // onUpdateUI.
        mPresenter.onLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRetryLoad() {
        // The base retry handling runs first, then the same load as in initView is issued again.
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    /**
     * The click handlers read rows by position from this same list, so it must stay in step with
     * what the adapter shows.
     */
    @Override
    public void onUpdateUI(List<FavoriteBean.DataBean.MyFavoritesListBean> bean) {
        onLoadSuccess();
        mFavoriteAdapter = new FavoriteAdapter(bean);
        mFavoriteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the cancel button inside a row triggers removal, and the presenter receives the
            // row position, not the item.
            if (view.getId()==R.id.cancel_btn) {
                mPresenter.onRemove(position);
            }
        });
        mFavoriteAdapter.setOnItemClickListener((adapter, view, position) -> {
            FavoriteBean.DataBean.MyFavoritesListBean myFavoritesListBean = bean.get(position);
            // fytype is compared as a string: "1" opens the policy detail, "3" the market detail,
            // and any other value, including null, opens the business detail with the item's name.
            if ("1".equals(myFavoritesListBean.fytype)) {
                //政策通知
                DetailPolicyFragment.add(mActivity,position,myFavoritesListBean.fyid);
            }else if ("3".equals(myFavoritesListBean.fytype)){
                //商机（房源）
                DetailMarketFragment.add(mActivity,myFavoritesListBean.fyid);
            }else {
                //商机
                DetailBusinessFragment.add(mActivity,position,myFavoritesListBean.fyid,myFavoritesListBean.fyname);
            }
        });
        mRecyclerView.setAdapter(mFavoriteAdapter);
    }

    /**
     * The list argument is not used; the existing adapter is refreshed in place, so a removal
     * shows only if it was made to the list the adapter was built with. Before the first
     * onUpdateUI the adapter is null and nothing happens.
     */
    @Override
    public void onChangedAdapter(List<FavoriteBean.DataBean.MyFavoritesListBean> list) {
        if (mFavoriteAdapter!=null) {
            mFavoriteAdapter.notifyDataSetChanged();
        }
    }

}
