/*
 * Supplies the two pages of a tabbed pager, pairing each position with the fragment and the title
 * at that index.
 */
package com.zaldenix.rent.biz.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.util.List;

/**
 * Pages of ContractFragment: contract lookup, then the user's files. Tab titles and pages are
 * matched by index.
 */
public class MeContractAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    private static final String[] TITLES = {"合同查询", "我的文件"};

    public MeContractAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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
        // The count comes from TITLES, so fragments needs at least two entries or getItem throws,
        // and entries past the second are never shown.
        return TITLES.length;
    }
}
