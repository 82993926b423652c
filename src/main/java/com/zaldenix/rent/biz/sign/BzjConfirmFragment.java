/*
 * Confirmation screen that lets the user continue only after ticking the checkbox confirming the
 * amount and the receipt; it has no presenter.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

public class BzjConfirmFragment extends BaseFragment {
    @BindView(R.id.confirm_cb)
    CheckBox mConfirmCb;

    public static void add(BaseActivity activity) {
        activity.addFragment(new BzjConfirmFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_bzjjn);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_btn) {
            // When the box is ticked, this screen is removed before the completion screen is added
            // with the value 16; otherwise a toast asks the user to tick it.
            if (mConfirmCb.isChecked()) {
                removeFragment();
                SignCompleteFragment.add(mActivity, 16);
            } else {
                showToast("请勾选确认金额无误，已收到保证金收款收据");
            }
        }
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bzjconfirm;
    }
}
