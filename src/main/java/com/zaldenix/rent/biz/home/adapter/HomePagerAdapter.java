/*
 * Supplies the home screen's pager with one fragment per tab registered through addTab, with tab
 * order giving page position and tab name giving the page title. Each fragment is built by
 * reflection from its tab's class and argument Bundle. A weak per-position cache lets a fragment
 * that is still alive be handed back instead of rebuilt. The pager reports the selected page
 * through setPrimaryItem, and getCurrentFragment exposes it, so every tab class must be a
 * BaseFragment.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldenix.rent.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * description : 首页ViewPager的适配器
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    // 存放标签数据类
    private ArrayList<TabInfo> mTabs = new ArrayList<>();
    // 存放ViewPager的ViewArray
    private SparseArray<WeakReference<Fragment>> mFragmentArray = new SparseArray<>();
    /**
     * Used only by getItem when it builds a fragment from its class name.
     */
    private Context mContext;

    /**
     * Stays null until the pager first calls setPrimaryItem.
     */
    private BaseFragment currentFragment = null;

    /**
     * HomePagerAdapter构造器，传入FragmentManager和Context
     */
    public HomePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.mContext = context;
    }

    /**
     * 实现addTab方法
     */
    public void addTab(Class<?> clz, Bundle args, String tabName) {
        TabInfo info = new TabInfo(clz, args, tabName);
        mTabs.add(info);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getCount()-1.
     */
    public TabInfo getTabInfo(int idx) {
        return mTabs.get(idx);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //如果fragment对象已经存在就直接返回，不存在就调用super方法进行处理
        WeakReference<Fragment> ret = mFragmentArray.get(position);
        // The reference can be cleared by garbage collection or by destroyItem, so the referent is
        // checked as well as the entry.
        if (ret != null && ret.get() != null) {
            return ret.get();
        }
        // On a miss, the superclass restores any saved state for this position and calls getItem.
        Object fragment = super.instantiateItem(container, position);
        mFragmentArray.put(position, new WeakReference<Fragment>((Fragment) fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ret = mFragmentArray.get(position);
        if (ret != null) {
            // Clearing the reference makes the next instantiateItem for this position go through
            // the superclass again.
            ret.clear();
        }
    }

    @Override
    public Fragment getItem(int position) {
        //如果fragment对象已经存在就直接返回
        WeakReference<Fragment> ret = mFragmentArray.get(position);
        if (ret != null && ret.get() != null) {
            return ret.get();
        }
        TabInfo tabInfo = mTabs.get(position);
        // Fragment.instantiate needs a public no-argument constructor and attaches args as the
        // fragment's arguments.
        return Fragment.instantiate(mContext, tabInfo.clazz.getName(), tabInfo.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).tag;
    }

    public int getFragmentItem(Class<?> clazz) {
        for (int i = 0; i < mTabs.size(); i++) {
            // Compares Class objects by identity, so a subclass of a registered class does not
            // match. For example, with tabs [A, B], passing B returns 1 and any other class
            // returns -1.
            if (mTabs.get(i).clazz == clazz) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Throws ClassCastException if a tab's fragment is not a BaseFragment.
        currentFragment = (BaseFragment) object;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Holds what getItem and getPageTitle need for one tab. The outer class reads its fields
     * directly.
     */
    class TabInfo {

        private Class<?> clazz;
        private Bundle args;
        private String tag;

        /**
         * TabInfo类的构造器，接收三个属性：fragment类、bundle和fragment的标签
         */
        TabInfo(Class<?> clz, Bundle args, String tag) {
            this.clazz = clz;
            this.args = args;
            this.tag = tag;
        }
    }
}
