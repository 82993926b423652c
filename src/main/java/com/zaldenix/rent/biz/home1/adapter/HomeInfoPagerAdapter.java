/*
 * Serves a caller-supplied list of fragments as three titled tabs.
 */
package com.zaldenix.rent.biz.home1.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.util.List;

public class HomeInfoPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order matches the labels the three info fragments pass to PDFFragment: first, second,
     * then third.
     */
    private static final String[] TITLES = {"政策资讯", "办事指南", "租赁动态"};
    private List<BaseFragment> mFragments;

    public HomeInfoPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        // Fixed at 3 to match TITLES, so the fragment list must hold at least three entries.
        return 3;
    }

}
