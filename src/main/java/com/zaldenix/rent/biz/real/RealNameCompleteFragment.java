/*
 * Shows the real-name verification completion page under a real-name verification title, and
 * removes itself when the complete button is tapped.
 */
package com.zaldenix.rent.biz.real;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/**
 * 实名认证完成
 */
public class RealNameCompleteFragment extends BaseFragment {

    public static void add(BaseActivity baseActivity) {
        baseActivity.addFragment(new RealNameCompleteFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realnamecomplete;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("实名认证");
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // The page makes no requests, so it runs without a presenter.
        return null;
    }

    @OnClick(R.id.complete_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                // The button only closes this fragment; nothing else is saved or sent.
                removeFragment();
                break;
        }
    }
}
