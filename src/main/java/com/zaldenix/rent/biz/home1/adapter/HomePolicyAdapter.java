/*
 * Pages over a caller-supplied list of fragments without page titles, and the page count follows
 * the list size.
 */
package com.zaldenix.rent.biz.home1.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.util.List;

public class HomePolicyAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, and getCount and getItem read it directly.
     */
    private List<BaseFragment> mFragments;

    public HomePolicyAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Unlike HomeInfoPagerAdapter's fixed count of 3, any list length works here, including
        // zero.
        return mFragments.size();
    }
}
