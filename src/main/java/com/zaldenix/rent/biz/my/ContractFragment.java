/*
 * Hosts two child pages in a tabbed ViewPager: a query page first and a contract list second. The
 * screen opens on the page index passed at creation, which travels in the fragment arguments under
 * "position" and stays 0 when there are no arguments. setupWithViewPager fills the tabs from the
 * adapter once the adapter is set.
 */
package com.zaldenix.rent.biz.my;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.adapter.MeContractAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContractFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int mPosition;

    public static void add(BaseActivity activity){
        add(activity, 0);
    }

    /**
     * ViewPager clamps the index into the valid range, so with two pages, 5 opens the second page
     * and -1 opens the first.
     */
    public static void add(BaseActivity activity, int position) {
        ContractFragment contractFragment = new ContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        contractFragment.setArguments(bundle);
        activity.addFragment(contractFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // Returns no presenter, because this screen loads nothing itself and only arranges child
        // fragments.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_contract_mine);

        Bundle arguments = getArguments();
        if (arguments!=null){
            mPosition = arguments.getInt("position", 0);
        }

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(1);

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(QueryContractFragment.newInstance());
        fragmentList.add(ContractListFragment.newInstance());

        // Uses the child fragment manager, so this fragment owns the pages and they go away with
        // it.
        MeContractAdapter contractAdapter = new MeContractAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(contractAdapter);
        mViewPager.setCurrentItem(mPosition);
    }
}
