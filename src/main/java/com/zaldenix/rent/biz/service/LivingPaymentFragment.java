/*
 * Shows a living-payment menu with eight tappable entries. Each entry opens the same "敬请期待" prompt
 * dialog. The paired presenter sends no requests, so tapping an entry does nothing beyond that
 * dialog.
 */
package com.zaldenix.rent.biz.service;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.service.mvp.LivingPaymentContract;
import com.zaldenix.rent.biz.service.mvp.LivingPaymentPresenter;

public class LivingPaymentFragment extends BaseFragment<LivingPaymentPresenter>
   implements LivingPaymentContract.View {

  /**
   * Builds a new fragment on each call and hands it to the activity's addFragment.
   */
  public static void add(BaseActivity activity) {
    activity.addFragment(new LivingPaymentFragment());
  }

  @Override
  protected LivingPaymentPresenter initPresenter() {
    return new LivingPaymentPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setTitle("生活缴费");
  }

  /**
   * These eight ids must match the listeners wired in LivingPaymentFragment_ViewBinding. Every
   * case calls showWaitMessage, and any other id falls through to the empty default.
   */
  @OnClick({R.id.electricity_ll, R.id.gas_ll, R.id.invoice_tv, R.id.net_ll, R.id.note_tv,
   R.id.phone_tv, R.id.shop_tv, R.id.water_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.electricity_ll:
        showWaitMessage();
        break;
      case R.id.gas_ll:
        showWaitMessage();
        break;
      case R.id.invoice_tv:
        showWaitMessage();
        break;
      case R.id.net_ll:
        showWaitMessage();
        break;
      case R.id.note_tv:
        showWaitMessage();
        break;
      case R.id.phone_tv:
        showWaitMessage();
        break;
      case R.id.shop_tv:
        showWaitMessage();
        break;
      case R.id.water_ll:
        showWaitMessage();
        break;
      default:
        break;
    }
  }

  /**
   * The positive button has a null listener, so tapping it only closes the dialog. mActivity must
   * be non-null when the dialog is built.
   */
  private void showWaitMessage() {
    new AlertDialog.Builder(mActivity)
        .setTitle(R.string.text_prompt)
        .setMessage("敬请期待")
        .setPositiveButton(R.string.text_confirm, null)
        .show();
  }

  /**
   * The layout must contain all eight clickable ids, or the binding constructor throws when it
   * looks them up.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_livingpayment;
  }

}
