/*
 * Shows a two-tab message screen: a ViewPager holds the message type list and the notice list, and
 * two indicator views mark the selected tab. initView builds both child fragments and attaches the
 * page listener before setting the adapter. Tab clicks only move the pager, and the page listener
 * then updates the indicators. The back button removes this fragment.
 */
package com.zaldenix.rent.biz.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.message.adapter.MessageCenterAdapter;
import com.zaldenix.rent.biz.message.mvp.MessageCenterContact;
import com.zaldenix.rent.biz.message.mvp.MessageCenterPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseFragment<MessageCenterPresenter> implements MessageCenterContact.View {

    @BindView(R.id.message_fl)
    FrameLayout mMessageFl;
    @BindView(R.id.message_count_tv)
    TextView mMessageCountTv;
    @BindView(R.id.notify_fl)
    FrameLayout mNotifyFl;
    @BindView(R.id.notify_count_tv)
    TextView mNotifyCountTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicate1_view)
    View mIndicatView1;
    @BindView(R.id.indicate2_view)
    View mIndicatView2;

    @Override
    protected MessageCenterPresenter initPresenter() {
        return new MessageCenterPresenter(this);
    }

    public static void add(BaseActivity activity) {
        activity.addFragment(new MessageCenterFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();

        // Page order matters: index 0 is the type list and index 1 the notice list, matching
        // tab_rl1, tab_rl2 and the indicator check below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageTypeListFragment.newInstance());
        fragments.add(NotifyListFragment.newInstance());

        // The child fragment manager makes both pages children of this fragment rather than of the
        // activity.
        MessageCenterAdapter mAdapter = new MessageCenterAdapter(getChildFragmentManager(), fragments);

        // With two pages, a limit of 1 keeps the neighbouring page attached, so switching tabs
        // does not recreate either fragment.
        mViewPager.setOffscreenPageLimit(1);

        // Position 0 shows the first indicator and any other position shows the second; the
        // listener fires only on page changes, so the starting indicator state comes from the
        // layout.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mIndicatView1.setVisibility(View.VISIBLE);
                    mIndicatView2.setVisibility(View.GONE);
                } else {
                    mIndicatView1.setVisibility(View.GONE);
                    mIndicatView2.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewPager.setAdapter(mAdapter);
    }

    @Override
    @OnClick({R.id.back_tv, R.id.tab_rl1, R.id.tab_rl2})
    public void onClick(View v) {
        // Tab clicks only change the current page; the indicator update follows from the page
        // listener.
        switch (v.getId()) {
            case R.id.back_tv:
                removeFragment();
                break;
            case R.id.tab_rl1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab_rl2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Treats root_ll as the title bar so ImmersionBar pads it below the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.root_ll)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messagecenter;
    }
}
