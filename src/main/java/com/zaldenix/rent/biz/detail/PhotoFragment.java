/*
 * Shows a pager of images that starts at a chosen page, keeps a page counter such as 3/8 up to
 * date, and removes itself when a photo is tapped or flung. The static add method packs the list
 * and start index into the arguments and hands the fragment to the activity. initView reads them
 * back and wires up the adapter, counter and close action.
 */
package com.zaldenix.rent.biz.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.detail.adapter.PhotoAdapter;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment {

    @BindView(R.id.indicate_tv)
    TextView mIndicateTv;
    @BindView(R.id.view_pager)
    PhotoViewPager mViewPager;
    private ArrayList<ImagePagerBean> mBeans;

    public static void add(List<ImagePagerBean> beans, int position, BaseActivity activity) {
        BaseFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // The passed list must really be an ArrayList of Parcelable beans, because the cast fails
        // at runtime otherwise.
        bundle.putParcelableArrayList("beans", (ArrayList<? extends Parcelable>) beans);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();
        Bundle bundle = getArguments();
        // Without arguments nothing is set up and the pager stays empty.
        if (null != bundle) {
            mBeans = bundle.getParcelableArrayList("beans");
            int position = bundle.getInt("position", 0);
            PhotoAdapter adapter = new PhotoAdapter(mBeans, mActivity);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are zero-based, so selecting index 2 of 8 beans shows 3/8.
                    mIndicateTv.setText(position + 1 + "/" + mBeans.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A tap or fling on any photo removes this fragment.
            adapter.setOnTapSingleFlingListener(() -> {
                removeFragment();
            });
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(position);
            // Set directly because the page-selected callback does not fire when the start index
            // equals the pager's current item, for example position 0.
            mIndicateTv.setText(position + 1 + "/" + mBeans.size());
        }
    }

    /**
     * This fragment has no presenter.
     */
    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }
}
