/*
 * Fragment that shows R.layout.fragment_test and sends each of its eleven button clicks to the
 * matching TestPresenter method. Callers show it through add, which attaches a new instance to the
 * given activity. initPresenter links the presenter to this view so that mPresenter is available
 * when onClick runs.
 */
package com.zaldenix.rent.biz.test;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;

public class TestFragment extends BaseFragment<TestPresenter> implements TestContract.View {


    /**
     * Each call creates a new fragment, so calling add twice attaches two instances.
     */
    public static void add(BaseActivity context) {
        final TestFragment fragment = new TestFragment();
        context.addFragment(fragment);
    }

    @Override
    protected TestPresenter initPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public void initView() {
        // Adds nothing beyond the base setup.
        super.initView();
    }

    /**
     * Every id in the annotation needs a case in the switch below. A listed id with no case is
     * bound but does nothing when clicked.
     */
    @Override
    @OnClick({R.id.qrs_btn, R.id.query_btn, R.id.valid_btn,
            R.id.djddjd_btn, R.id.djddsc_btn, R.id.djddls_btn, R.id.djcx_btn,
            R.id.syss_btn, R.id.xfpz_btn, R.id.rztzs_btn,
            R.id.djddztcx_btn})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.query_btn:
                mPresenter.queryContract();
                break;
            case R.id.valid_btn:
                mPresenter.validContract();
                break;
            case R.id.djddjd_btn:
                mPresenter.djddjd();
                break;
            case R.id.djddsc_btn:
                mPresenter.djddsc();
                break;
            case R.id.djddls_btn:
                mPresenter.djddls();
                break;
            case R.id.djddztcx_btn:
                mPresenter.djddztcx();
                break;
            case R.id.syss_btn:
                mPresenter.syss();
                break;
            case R.id.djcx_btn:
                // The djcx_btn button calls djjncx, whose name differs from the button id.
                mPresenter.djjncx();
                break;
            case R.id.rztzs_btn:
                mPresenter.rztzs();
                break;
            case R.id.xfpz_btn:
                mPresenter.xfpz();
                break;
            case R.id.qrs_btn:
                mPresenter.qrs();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }
}
