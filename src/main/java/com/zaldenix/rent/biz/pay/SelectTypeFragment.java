/*
 * Shows the rent payment screen with three selectable options. add() pushes a new instance onto
 * the hosting activity, and a click on any of the three options opens PayInfoFragment the same
 * way, so which option was chosen is not passed on.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

public class SelectTypeFragment extends BaseFragment {

    public static void add(BaseActivity context) {
        SelectTypeFragment selectTypeFragment = new SelectTypeFragment();
        context.addFragment(selectTypeFragment);
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // No presenter is created, since this screen does nothing beyond navigation.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selecttype;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("租金缴纳");
    }

    @OnClick({R.id.policy_sv, R.id.market_sv, R.id.business_sv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_sv:
            case R.id.policy_sv:
            case R.id.market_sv:
                PayInfoFragment.add(mActivity);
                break;
        }
    }
}
