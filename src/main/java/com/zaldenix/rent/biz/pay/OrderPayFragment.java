/*
 * Shows the details of one unpaid order and lets the user pay or cancel it. initView asks the
 * presenter to load the order, and onUpdateUI keeps it in mData and renders it as a one-row
 * PaymentAdapter list plus a total. The pay button opens SelectPayDialog with the order amount,
 * and onEnterPayment hands a payment type to the presenter. The presenter answers with
 * onPaySuccess, onPayFail or onShowMessage. The fragment closes itself when an "event_pay_compete"
 * message arrives on EventBus.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.adapter.PaymentAdapter;
import com.zaldenix.rent.biz.pay.dialog.SelectPayDialog;
import com.zaldenix.rent.biz.pay.entity.PayInfoBean;
import com.zaldenix.rent.biz.pay.entity.Z004AndZ006Bean;
import com.zaldenix.rent.biz.pay.mvp.OrderPayContact;
import com.zaldenix.rent.biz.pay.mvp.OrderPayPresenter;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderPayFragment extends BaseFragment<OrderPayPresenter> implements OrderPayContact.View {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.payment_tv)
  TextView mPaymentTv;
  private Z004AndZ006Bean.DataBean mData;

  public static OrderPayFragment newInstance() {
    return new OrderPayFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_pay_list;
  }

  @Override
  protected OrderPayPresenter initPresenter() {
    return new OrderPayPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setToolbarGone();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    if (mPresenter != null) {
      mPresenter.onLoad();
    }
  }

  @Override
  protected boolean isRegisterLoadStatus() {
    return true;
  }

  @Override
  protected void onRetryLoad() {
    super.onRetryLoad();
    mPresenter.onLoad();
  }

  @Override
  public void onShowMessage(String msg) {
    // The dialog is skipped once the fragment is detached; because it cannot be cancelled, the
    // only way out is confirm, which closes this fragment.
    if (!isDetached()) {
      new AlertDialog.Builder(mActivity)
          .setTitle(R.string.text_prompt)
          .setMessage(msg)
          .setPositiveButton(R.string.text_confirm, (dialog, which) -> {
            removeFragment();
          })
          .setCancelable(false)
          .show();
    }
  }

  /**
   * 缴款失败
   */
  @Override
  public void onPayFail() {
    PayFailFragment.add(mActivity);
  }

  @Override
  public void onUpdateUI(Z004AndZ006Bean.DataBean data) {
    this.mData = data;
    onLoadSuccess();

    PayInfoBean.DataBeanX.UnpaidDdInfoListBean bean =
        new PayInfoBean.DataBeanX.UnpaidDdInfoListBean();
    // ddje arrives as a string and is parsed here; a value that is not a number throws
    // NumberFormatException.
    bean.ddje = Double.parseDouble(data.ddje);
    bean.zjqsrq = data.zjqsrq;
    bean.zjjzrq = data.zjjzrq;
    bean.cjsj = data.cjsj;
    bean.zjlx = data.zjlx;
    // The offset is 6 × 60 × 60 × 1000 = 21600000 ms; for a creation stamp of 1000000 ms the
    // expiry becomes 22600000 ms.
    bean.invalidTime = DateUtil.date2TimeStamp(data.cjsj) + 21600000L;//6 hours

    List<PayInfoBean.DataBeanX.UnpaidDdInfoListBean> list = new ArrayList<>();
    list.add(bean);

    PaymentAdapter adapter = new PaymentAdapter(list);
    mRecyclerView.setAdapter(adapter);

    String text = String.format("总金额: ¥ %s", data.ddje);
    mPaymentTv.setText(text);
  }

  /**
   * 缴款成功
   */
  @Override
  public void onPaySuccess(String payMoney, String orderNumber) {
    // The type 1 passed on selects the rent payment title in PayCompleteFragment.
    removeFragment();
    PayCompleteFragment.add(mActivity, payMoney, orderNumber, 1);
  }

  /**
   * 支付按钮与取消订单
   *
   * @param view view
   */
  @OnClick({R.id.pay_btn, R.id.cancel_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.pay_btn:
        //支付
        if (mData != null) {
          SelectPayDialog.newInstance(Double.parseDouble(mData.ddje))
              .show(getChildFragmentManager(), getClass().getSimpleName());
        }
        break;
      case R.id.cancel_btn:
        //取消
        mPresenter.onCancelOrder();
        break;
      default:
        break;
    }
  }

  /**
   * 事件订阅，发起支付最后要关闭的时候调用
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // PayCompleteFragment posts this message from its onDestroyView, so leaving the completion
    // page also closes this order page if it is still registered.
    if ("event_pay_compete".equals(event.message)) {
      removeFragment();
    }
  }

  /**
   * 选择支付类型支付
   */
  public void onEnterPayment(int type) {
    mPresenter.onEnterPayment(type);
  }

  @Override
  public void onDestroyView() {
    // The presenter is told before the base class tears the view down.
    mPresenter.onDestroyView();
    super.onDestroyView();
  }

  /**
   * Keep true while onMessageEvent is in use; EventBus delivers only to registered subscribers.
   */
  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }
}
