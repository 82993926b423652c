/*
 * Shows the result page after a successful payment, with the amount, the order number and a title
 * chosen by type. All three are read from the arguments that add stores under the keys ddje, ddbh
 * and type. It has no presenter; the OK button closes it, and leaving the view posts the
 * "event_pay_compete" message that the payment pages listen for.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 缴款完成
 */
public class PayCompleteFragment extends BaseFragment {

  @BindView(R.id.payment_tv)
  TextView mPaymentTv;
  @BindView(R.id.order_tv)
  TextView mOrderTv;

  public static void add(BaseActivity activity, String money, String orderNumber, int type) {
    PayCompleteFragment fragment = new PayCompleteFragment();
    Bundle bundle = new Bundle();
    bundle.putString("ddje", money);
    bundle.putString("ddbh", orderNumber);
    bundle.putInt("type", type);
    fragment.setArguments(bundle);

    activity.addFragment(fragment);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_paycomplete;
  }

  @Override
  protected BaseFragmentPresenter initPresenter() {
    return null;
  }

  @Override
  public void initView() {
    super.initView();

    Bundle bundle = getArguments();
    if (bundle != null) {
      String ddje = bundle.getString("ddje", "");
      String ddbh = bundle.getString("ddbh");
      // A missing type counts as 1. A missing ddje becomes an empty string, so startsWith below is
      // never called on null. A missing ddbh shows as the text null.
      int type = bundle.getInt("type", 1);

      if (ddje.startsWith(".")) ddje = "0" + ddje;

      setTitle(type == 1 ? "租金缴纳" : "保证金缴纳");

      mPaymentTv.setText("支付金额： " + ddje);
      mOrderTv.setText("订单编号： " + ddbh);
    }
  }

  @OnClick(R.id.ok_btn)
  public void onViewClicked() {
    removeFragment();
  }

  /**
   * 退出，发送事件通知
   */
  @Override
  public void onDestroyView() {
    EventBus.getDefault().post(new MessageEvent("event_pay_compete"));
    super.onDestroyView();
  }
}
