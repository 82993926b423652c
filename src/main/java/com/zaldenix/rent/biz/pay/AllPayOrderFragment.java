/*
 * Hosts the rent bill screen as four tabbed pages in a ViewPager and opens on a chosen tab. The
 * static add methods pass the starting tab through the fragment arguments, and initView reads it
 * back after building the pages. It needs no presenter.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.adapter.PayPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllPayOrderFragment extends BaseFragment {
    /**
     * Opens the screen on the first tab.
     */
    public static void add(BaseActivity activity) {
        add(activity, 0);
    }

    /**
     * position is stored under "position" and used as the starting page index, 0 to 3 for the four
     * pages.
     */
    public static void add(BaseActivity activity, int position) {
        BaseFragment fragment = new AllPayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }


    @Override
    public void initView() {
        super.initView();
        // The title is a fixed literal rather than a string resource.
        setTitle("租金账单");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments mPosition keeps its default of 0.
            mPosition = bundle.getInt("position", 0);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages a limit of 3 keeps every page alive: from any page the other three are
        // within range, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);

        // Page order sets the tab index used by position: 0 and 2 and 3 are history lists created
        // with 5, 1 and -1, and 1 is the payment page.
        List<BaseFragment> listFragment = new ArrayList<>();
        listFragment.add(OrderHistoryListFragment.newInstance(5));
        listFragment.add(OrderPayFragment.newInstance());
        listFragment.add(OrderHistoryListFragment.newInstance(1));
        listFragment.add(OrderHistoryListFragment.newInstance(-1));
        PayPagerAdapter adapter = new PayPagerAdapter(getChildFragmentManager(), listFragment);
        mViewPager.setAdapter(adapter);

        // Runs after the adapter is set so the index refers to the pages just added.
        mViewPager.setCurrentItem(mPosition);
    }
}
