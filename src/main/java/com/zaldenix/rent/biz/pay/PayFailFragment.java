/*
 * Shows a fixed payment failure page with the rent payment title; it takes no arguments and no
 * presenter, and its OK button only closes it.
 */
package com.zaldenix.rent.biz.pay;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/**
 * 缴款失败
 */
public class PayFailFragment extends BaseFragment {

  /**
   * Each call adds a new instance, so repeated failures stack one page per call.
   */
  public static void add(BaseActivity activity) {
    activity.addFragment(new PayFailFragment());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_payfail;
  }

  @Override
  protected BaseFragmentPresenter initPresenter() {
    return null;
  }

  @Override
  public void initView() {
    super.initView();
    setTitle("租金缴纳");
  }

  @OnClick(R.id.ok_btn)
  public void onViewClicked() {
    removeFragment();
  }
}
