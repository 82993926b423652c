/*
 * Shows the tenant's deposit payment screen and drives the payment flow through BZJPresenter.
 * Loading starts in initView and again on retry, and the presenter returns both the deposit data
 * and the personal contract through onUpdateUI. The next button asks the presenter to proceed,
 * which can open a payment-method dialog; the chosen mode comes back through onEnterPayment.
 * Payment completion arrives as an EventBus message, which is why the fragment registers for
 * events.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.dialog.SelectPayDialog;
import com.zaldenix.rent.biz.pay.entity.BZJBean;
import com.zaldenix.rent.biz.pay.mvp.BZJContact;
import com.zaldenix.rent.biz.pay.mvp.BZJPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保证金缴纳
 */
public class BzjPayFragment extends BaseFragment<BZJPresenter> implements BZJContact.View {

    /**
     * Opens the screen with no arguments; everything shown is loaded by the presenter.
     */
    public static void add(BaseActivity activity) {
        BaseFragment fragment = new BzjPayFragment();
        activity.addFragment(fragment);
    }

    @BindView(R.id.headName_tv)
    TextView mHeadNameTv;
    @BindView(R.id.cardId_tv)
    TextView mCardIdTv;
    @BindView(R.id.bzj_tv)
    TextView mBzjTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    @Override
    protected boolean isRegisterLoadStatus() {
        // Enables the load-status views, so onLoadSuccess and onRetryLoad apply to this screen.
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Required for onMessageEvent to receive the payment-complete message.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bzjpay;
    }

    @Override
    protected BZJPresenter initPresenter() {
        return new BZJPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_bzjjn);
        // Loads with the same flag as the retry path.
        mPresenter.loadPersonalContract(true);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(true);
    }

    @OnClick({R.id.next_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_btn) {
            mPresenter.onNext();
        }
    }

    @Override
    public void onUpdateUI(BZJBean.DataBean bean1, PersonalContractBean.DataBean bean) {
        onLoadSuccess();
        // The amount is shown as a "¥ " prefix plus the field's text, with no further formatting.
        mBzjTv.setText("¥ " + bean1.yjbzje);
        mHeadNameTv.setText(bean.xm);
        mAddressTv.setText(bean.fwzl);
        mCardIdTv.setText(bean.zjhm);
        mDateTv.setText(DateUtil.timeStamp2Date(bean.zlxqq, "yyyy-MM-dd"));
    }

    @Override
    public void showPayDialog(double price) {
        // The dialog is attached to the child fragment manager and tagged with this class name.
        SelectPayDialog.newInstance(price).show(getChildFragmentManager(), getClass().getName());
    }

    @Override
    public void onPayFail() {
        // Opens a separate failure screen rather than showing the error here.
        PayFailFragment.add(mActivity);
    }

    /**
     * Public so code outside this fragment can hand back the chosen payment mode; the fragment
     * only forwards it.
     */
    public void onEnterPayment(int mode) {
        mPresenter.onEnterPayment(mode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other message is ignored.
        if ("event_pay_compete".equals(messageEvent.message)) {
            mPresenter.onPaySuccess();
        }
    }
}
