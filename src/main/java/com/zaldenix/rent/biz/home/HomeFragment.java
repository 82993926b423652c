/*
 * Hosts the home screen: a ViewPager of four child fragments kept in step with a bottom navigation
 * bar. initData fills the pager in tab order, initView attaches both listeners, and each listener
 * moves the other, so a swipe selects the matching tab and a tap jumps to its page. Fragment
 * results are forwarded to the current page, and back returns to the first tab before leaving.
 */
package com.zaldenix.rent.biz.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.adapter.HomePagerAdapter;
import com.zaldenix.rent.util.L;

public class HomeFragment extends BaseFragment<BaseFragmentPresenter>
	implements ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener
{
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.navigation)
	BottomNavigationView mNavigation;
	private HomePagerAdapter mPagerAdapter;
    public static void add(BaseActivity activity)
	{
		HomeFragment fragment = new HomeFragment();
		activity.addFragment(fragment);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_home;
	}

	@Override
	protected BaseFragmentPresenter initPresenter()
	{
		return null;
	}

	@Override
	public void initView()
	{
		//隐藏左上角标题
		tvLeft.setVisibility(View.GONE);
        setToolbarGone();

		// With four pages, a limit of 4 keeps every page alive, so switching tabs never rebuilds a
		// child fragment.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.addOnPageChangeListener(this);
		mViewPager.setCurrentItem(0);

		mNavigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
		mNavigation.setOnNavigationItemSelectedListener(this);
		// Runs after the listener is attached, so onNavigationItemSelected also fires for the
		// first tab and sets its selected icon.
		mNavigation.setSelectedItemId(R.id.home_tab1);
		// Clearing the tint lets the _p and _d drawables show their own colors.
		mNavigation.setItemIconTintList(null);

		adjustNavigationIcoSize(mNavigation);
	}

	@Override
	public void initData()
	{

		Bundle args = getArguments();
		mPagerAdapter = new HomePagerAdapter(getChildFragmentManager(), mActivity);
		// Pages are added in tab order; each index must match the mapping in onPageSelected and
		// onNavigationItemSelected.
		mPagerAdapter.addTab(HomeTab1Fragment.class, args,
			HomeTab1Fragment.class.getName());
		mPagerAdapter.addTab(HomeTab7FindHouseFragment.class, args,
				HomeTab7FindHouseFragment.class.getName());
		mPagerAdapter.addTab(HomeSqFragment.class, args,
			HomeSqFragment.class.getName());
		mPagerAdapter.addTab(HomeTab5Fragment.class, args,
			HomeTab5Fragment.class.getName());

		mViewPager.setAdapter(mPagerAdapter);
	}

	private void adjustNavigationIcoSize(BottomNavigationView navigationView)
	{
		// Takes child 0 as the menu view holding one item view per tab; the cast fails if the
		// bar's layout differs.
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
		for (int i = 0; i < menuView.getChildCount(); i++)
		{
			final View iconView = menuView.getChildAt(i).findViewById(com.zaldenix.rent.R.id.navigation_bar_item_icon_view);
			final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
			final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			// 20 dp becomes pixels by screen density, truncated by the cast; at density 3.0 this
			// gives 60 px.
			layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
			layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
			iconView.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i1)
	{

	}

	@Override
	public void onPageScrollStateChanged(int i)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		L.i("---------onPageSelected---------" + position);
		// Page index maps to menu ids with no home_tab2: 0 to tab1, 1 to tab3, 2 to tab4, 3 to
		// tab5.
		switch (position)
		{
			case 0:
				mNavigation.setSelectedItemId(R.id.home_tab1);
				break;
			case 1:
				mNavigation.setSelectedItemId(R.id.home_tab3);
				break;
			case 2:
				mNavigation.setSelectedItemId(R.id.home_tab4);
				break;
			case 3:
				mNavigation.setSelectedItemId(R.id.home_tab5);
				break;
		}

	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		L.i("---------onNavigationItemSelected---------" + item.getTitle());
		int id = item.getItemId();
		// Every tab goes back to its _d icon before the chosen one gets its _p icon, so only one
		// tab looks selected.
		resetIcon();
		switch (id)
		{
			case R.id.home_tab1:
				mViewPager.setCurrentItem(0, false);
				item.setIcon(R.drawable.svg_home_tab1_p);
				return true;
			case R.id.home_tab3:
				mViewPager.setCurrentItem(1, false);
				item.setIcon(R.drawable.svg_home_tab3_p);
				return true;
			case R.id.home_tab4:
				mViewPager.setCurrentItem(2, false);
				item.setIcon(R.drawable.svg_home_tab4_p);
				return true;
			case R.id.home_tab5:
				mViewPager.setCurrentItem(3, false);
				item.setIcon(R.drawable.svg_home_tab5_p);
				return true;
		}

		return false;
	}
	private void resetIcon()
	{
		Menu menu = mNavigation.getMenu();
		menu.findItem(R.id.home_tab1).setIcon(R.drawable.svg_home_tab1_d);
		menu.findItem(R.id.home_tab3).setIcon(R.drawable.svg_home_tab3_d);
		menu.findItem(R.id.home_tab4).setIcon(R.drawable.svg_home_tab4_d);
		menu.findItem(R.id.home_tab5).setIcon(R.drawable.svg_home_tab5_d);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Intent data)
	{
		super.onFragmentResult(requestCode, resultCode, data);

		// The adapter is null until initData runs, so a result arriving earlier is not forwarded.
		if (mPagerAdapter != null)
		{
			// The result goes on to the page now showing, which must be a BaseFragment for the
			// cast to hold.
			BaseFragment f = (BaseFragment) mPagerAdapter.getCurrentFragment();
			if (f != null)
			{
				f.onFragmentResult(requestCode, resultCode, data);
			}
		}
	}

    public void setPage(int number) {
		// Uses the animated scroll; onPageSelected then moves the bottom bar to the matching tab.
		mViewPager.setCurrentItem(number);
    }

	@Override
	public void onBackPressed() {
		// 	switch tab home
		if(mViewPager.getCurrentItem() != 0){
			mViewPager.setCurrentItem(0);
		}else {
			super.onBackPressed();
		}
	}
}
