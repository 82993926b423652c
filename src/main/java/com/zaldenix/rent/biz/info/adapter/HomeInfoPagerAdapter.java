package com.zaldenix.rent.biz.info.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.util.List;

/**
 * The five info pages of the home screen. The fragment list must follow TITLES: policy info,
 * guides, lease news, investment notices, notices.
 */
public class HomeInfoPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"政策资讯", "办事指南", "租赁动态", "招商公告", "通知公告"};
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

    /** Every page is made again on notifyDataSetChanged, reading its lists anew. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
