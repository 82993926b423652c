/*
 * Shows the rent payment page. initView asks the presenter to load the personal contract.
 * onUpdateUI receives that contract together with the Z003AndZ006Bean data, keeps the latter in
 * mZ003Data and renders a header, a one-row PaymentAdapter list and the total. The pay button
 * opens SelectPayDialog with yzj, and onEnterPayment forwards a payment type to the presenter,
 * whose outcome arrives as onPaySuccess, onPayFail or onExistWaitOrder. An "event_pay_compete"
 * EventBus message closes the page, and the toolbar's right text opens AllPayOrderFragment.
 */
package com.zaldenix.rent.biz.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.adapter.PaymentAdapter;
import com.zaldenix.rent.biz.pay.dialog.SelectPayDialog;
import com.zaldenix.rent.biz.pay.entity.PayInfoBean;
import com.zaldenix.rent.biz.pay.entity.Z003AndZ006Bean;
import com.zaldenix.rent.biz.pay.mvp.PayInfoContract;
import com.zaldenix.rent.biz.pay.mvp.PayInfoPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.global.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租金缴纳界面
 */
public class PayInfoFragment extends BaseFragment<PayInfoPresenter> implements PayInfoContract.View {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.payment_tv)
  TextView mPaymentTv;

  private Z003AndZ006Bean.DataBean mZ003Data;

  public static void add(BaseActivity activity) {
    activity.addFragment(new PayInfoFragment());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_payinfo;
  }

  @Override
  protected PayInfoPresenter initPresenter() {
    return new PayInfoPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setTitle("租金缴纳");

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The first load passes false and onRetryLoad passes true; the presenter decides what the flag
    // changes.
    mPresenter.loadPersonalContract(false);

    tvRight.setText("租金账单");
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setOnClickListener((v) -> AllPayOrderFragment.add(mActivity));
  }

  @Override
  protected boolean isRegisterLoadStatus() {
    return true;
  }

  @Override
  protected void onRetryLoad() {
    super.onRetryLoad();
    mPresenter.loadPersonalContract(true);
  }

  /**
   * 支付按钮
   *
   * @param view view
   */
  @OnClick({R.id.pay_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.pay_btn:
        // mZ003Data is set only in onUpdateUI, so before the data loads a tap shows a toast
        // instead of the dialog.
        if (mZ003Data != null) {
          SelectPayDialog.newInstance(mZ003Data.yzj).show(getChildFragmentManager(),
              "SelectPayDialog");
        } else {
          showToast("租金缴交查询z003Andz006暂无数据");
        }
        break;
      default:
        break;
    }
  }

  /**
   * 选择支付类型支付
   */
  public void onEnterPayment(int type) {
    mPresenter.onEnterPayment(type);
  }

  @Override
  public void onUpdateUI(PersonalContractBean.DataBean data,
                         Z003AndZ006Bean.DataBean z003AndZ006Data) {
    // Stored first so the pay button can open the dialog as soon as this data has arrived.
    this.mZ003Data = z003AndZ006Data;
    onLoadSuccess();

    // A new header and adapter are built on every call, so a retry replaces the previous rows and
    // header rather than adding another.
    View header = View.inflate(getContext(), R.layout.view_payinfo_head, null);
    TextView name_tv = header.findViewById(R.id.name_tv);
    TextView nameDes_tv = header.findViewById(R.id.nameDes_tv);
    TextView room_tv = header.findViewById(R.id.room_tv);
    TextView rent_tv = header.findViewById(R.id.rent_tv);
    TextView local_tv = header.findViewById(R.id.local_tv);
    name_tv.setText(data.xm);
    nameDes_tv.setText(String.format("小区名称: %s", z003AndZ006Data.xqmc));
    // The room number comes from the fwzl of z003AndZ006Data, while the location line below uses
    // the contract's fwzl.
    room_tv.setText(String.format("房号: %s", getRoomNo(z003AndZ006Data.fwzl)));
    rent_tv.setText(String.format("月租金: ¥%s", z003AndZ006Data.yzj));
    local_tv.setText(String.format("房屋坐落: %s", data.fwzl));

    PayInfoBean.DataBeanX.UnpaidDdInfoListBean bean =
        new PayInfoBean.DataBeanX.UnpaidDdInfoListBean();
    bean.ddje = z003AndZ006Data.yzj;
    bean.zjqsrq = z003AndZ006Data.zjqsrq;
    // The row's end date is taken from zlqxz, not from a field named zjjzrq.
    bean.zjjzrq = z003AndZ006Data.zlqxz;

    List<PayInfoBean.DataBeanX.UnpaidDdInfoListBean> list = new ArrayList<>();
    list.add(bean);

    PaymentAdapter adapter = new PaymentAdapter(list);
    adapter.addHeaderView(header);
    mRecyclerView.setAdapter(adapter);

    String text = String.format("总金额: ¥ %s", z003AndZ006Data.yzj);
    mPaymentTv.setText(text);
  }

  /**
   * 获取房间号
   */
  private String getRoomNo(String str) {
    // Returns the third part of a '-'-separated string: "A-2-301" splits into A, 2 and 301 and
    // gives 301, while "A-2", an empty string or null gives an empty string.
    if (!TextUtils.isEmpty(str)) {
      String[] split = str.split("-");
      if (split.length > 2) {
        return split[2];
      }
    }

    return "";
  }

  /**
   * 缴款失败，进入失败页面
   */
  @Override
  public void onPayFail() {
    PayFailFragment.add(mActivity);
  }

  /**
   * 缴款成功，进入成功页面
   */
  @Override
  public void onPaySuccess(String payMoney, String orderNumber) {
    removeFragment();
    PayCompleteFragment.add(mActivity, payMoney, orderNumber, 1);
  }

  /**
   * 存在待支付订单的提示
   */
  @Override
  public void onExistWaitOrder() {
    // Skipped once detached. The dialog cannot be cancelled, and both buttons close this page;
    // confirm then also opens AllPayOrderFragment with 1.
    if (!isDetached()) {
      new AlertDialog.Builder(mActivity)
          .setTitle(R.string.text_prompt)
          .setMessage("您有一条待支付租金订单是否进入")
          .setPositiveButton(R.string.text_confirm, (dialog, which) -> {
            removeFragment();
            AllPayOrderFragment.add(mActivity, 1);
          })
          .setNegativeButton(R.string.text_cancel, (dialog, which) -> removeFragment())
          .setCancelable(false)
          .show();
    }
  }

  @Override
  public void onDestroyView() {
    // The presenter is told before the base class tears the view down.
    mPresenter.onDestroyView();
    super.onDestroyView();
  }

  /**
   * 事件订阅，发起支付最后要关闭的时候调用
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // PayCompleteFragment posts this message from its onDestroyView, so closing the completion
    // page also removes this page.
    if ("event_pay_compete".equals(event.message)) {
      removeFragment();
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }
}
