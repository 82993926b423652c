/*
 * Screen shown after check-in registration. On open, and on each retry, it asks the presenter to
 * update the check-in status, and the presenter's onUpdateUI marks loading as done. The complete
 * button closes the screen, and the look button hands off to the presenter's onXlList.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.sign.mvp.CheckCompleteContract;
import com.zaldenix.rent.biz.sign.mvp.CheckCompletePresenter;

public class CheckCompleteFragment extends BaseFragment<CheckCompletePresenter> implements CheckCompleteContract.View {


    public static void add(BaseActivity activity) {
        activity.addFragment(new CheckCompleteFragment());
    }

    @Override
    protected CheckCompletePresenter initPresenter() {
        return new CheckCompletePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("入住登记");
        mPresenter.updateCheckStatus();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.updateCheckStatus();
    }

    @Override
    public void onUpdateUI() {
        // Only the load state changes here; no content is filled in.
        onLoadSuccess();
    }

    @OnClick({R.id.complete_btn, R.id.look_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                removeFragment();
                break;
            case R.id.look_btn:
                mPresenter.onXlList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkcomplete;
    }

    /**
     * Returning true opts this screen into the base load-status handling, which provides
     * onLoadSuccess and onRetryLoad.
     */
    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}
