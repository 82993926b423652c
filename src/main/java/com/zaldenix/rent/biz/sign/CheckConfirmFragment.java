/*
 * Check-in confirmation screen: it loads contract data through the presenter on open and on retry,
 * and the confirm button calls the presenter's next.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.mvp.CheckConfirmContract;
import com.zaldenix.rent.biz.sign.mvp.CheckConfirmPresenter;

public class CheckConfirmFragment extends BaseFragment<CheckConfirmPresenter> implements CheckConfirmContract.View {


    public static void add(BaseActivity activity) {
        activity.addFragment(new CheckConfirmFragment());
    }

    @Override
    protected CheckConfirmPresenter initPresenter() {
        return new CheckConfirmPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("入住登记");
        mPresenter.onLoad();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean dataBean) {
        onLoadSuccess();
    }


    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        // The ID check keeps this handler from acting on any other view.
        if(view.getId() == R.id.confirm_btn) {
            mPresenter.next();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkconfirm;
    }

    /**
     * Returning true opts into the base load-status handling that onRetryLoad and onLoadSuccess
     * belong to.
     */
    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}
