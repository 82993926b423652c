/*
 * Shows the transaction records of one account, identified by a medium id passed in the fragment
 * arguments. initView reads the id, sets the title and a vertical list layout, and asks the
 * presenter to load. The presenter answers through onUpdateUI, which reports the load as
 * successful and installs a new adapter. A retry repeats the same request with the stored id.
 */
package com.zaldenix.rent.biz.zxyh;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.zxyh.adapter.AccountNotesAdapter;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH059Bean;
import com.zaldenix.rent.biz.zxyh.mvp.AccountNotesContact;
import com.zaldenix.rent.biz.zxyh.mvp.AccountNotesPresenter;

import java.util.List;

public class AccountNotesFragment extends BaseFragment<AccountNotesPresenter> implements AccountNotesContact.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mMediumId;

    /**
     * The id is placed in the arguments bundle rather than a field so that Android keeps it if the
     * fragment is recreated. The fragment is then handed to the activity for display.
     */
    public static void add(BaseActivity mActivity, String mediumId) {
        BaseFragment<AccountNotesPresenter> fragment = new AccountNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediumId", mediumId);
        fragment.setArguments(bundle);
        mActivity.addFragment(fragment);
    }

    @Override
    protected AccountNotesPresenter initPresenter() {
        return new AccountNotesPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments there is no id to load, so the fragment removes itself instead of
        // showing an empty list.
        if (bundle != null) {
            mMediumId = bundle.getString("mediumId");
            setTitle("交易明细");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mPresenter.onLoad(mMediumId);
        } else {
            removeFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The retry reuses the id stored by initView, so it asks for the same account's records
        // again.
        mPresenter.onLoad(mMediumId);
    }

    @Override
    public void onUpdateUI(List<ZXYH059Bean.DataBeanX.DataBean.ListBean> list) {
        onLoadSuccess();
        // Every update builds a new adapter that replaces the previous one, so after a successful
        // retry the list shows only the latest data.
        AccountNotesAdapter adapter = new AccountNotesAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }
}
