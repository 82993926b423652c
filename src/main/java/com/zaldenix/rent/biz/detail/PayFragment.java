/*
 * An empty pay screen with no presenter, attached by add; PayFragment_ViewBinding routes the pay
 * button's click to onViewClicked.
 */
package com.zaldenix.rent.biz.detail;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

public class PayFragment extends BaseFragment {

    /**
     * Takes no arguments, unlike the other detail screens.
     */
    public static void add(BaseActivity activity){
        activity.addFragment(new PayFragment());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.pay_btn)
    public void onViewClicked() {
    }
}
