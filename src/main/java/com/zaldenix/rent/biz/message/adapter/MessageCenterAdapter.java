package com.zaldenix.rent.biz.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the message center: the message categories and the notices, in the order of the list.
 */
public class MessageCenterAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MessageCenterAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
