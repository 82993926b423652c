/*
 * Shows a titled list page whose title depends on an int argument: 0 gives the policy-information
 * title, and any other value gives the service-guide title. It creates no presenter.
 */
package com.zaldenix.rent.biz.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/***
 * 首页第一页  更多信息  页面Fragment
 */
public class MoreInfoFragment extends BaseFragment {
    public static final String TYPE = "type";//0为政策资讯 1为办事指南

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int mType;//0 为 政策资讯   1 为办事指南

    /**
     * The static entry point: the type travels in the arguments bundle so initView can read it
     * after the fragment is created.
     */
    public static void add(BaseActivity activity, int type) {
        BaseFragment fragment = new MoreInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key yields 1, the guide title. With no bundle at all, mType
            // keeps its field default of 0, which gives the policy title.
            mType = bundle.getInt(TYPE, 1);
        }

        if (mType == 0) {
            setTitle("政策资讯");
        } else {
            setTitle("办事指南");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_recyclerview;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }
}//end class
