/*
 * Supplies four tab pages to a ViewPager, pairing the fragment at each position of the given list
 * with a fixed title from TITLES.
 */
package com.zaldenix.rent.biz.pay.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.util.List;

public class PayPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    /**
     * getCount takes its value from this array, not from the fragment list. The list must
     * therefore hold at least four fragments, or getItem throws for the positions it lacks.
     */
    private static final String[] TITLES = {"全部", "待支付", "已完成", "已取消"};

    public PayPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
