/*
 * Shows the status of the user's checkout request. On initView, and again on retry, it asks the
 * presenter to load the contract. The presenter calls back onUpdateUI with the lease record, a
 * stage index and a status text, and onUpdateUI fills the text fields and marks the stage. The
 * commit button hands control back to the presenter through onNext. Load status handling is
 * switched on, so the base class can show loading or retry states around these calls.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkout.entity.CheckOutBean;
import com.zaldenix.rent.biz.checkout.mvp.CheckoutRecordContract;
import com.zaldenix.rent.biz.checkout.mvp.CheckoutRecordPresenter;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.util.DateUtil;

public class CheckoutRecordFragment extends BaseFragment<CheckoutRecordPresenter> implements CheckoutRecordContract.View {

    @BindView(R.id.tv_order_time)
    TextView mOrderTv;
    @BindView(R.id.tv_name)
    TextView mXmTv;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTv;
    @BindView(R.id.tv_reason)
    TextView mReasonTv;
    @BindView(R.id.shzt_tv)
    TextView mShztTv;

    @BindView(R.id.check1)
    RadioButton mRadioButton1;
    @BindView(R.id.check2)
    RadioButton mRadioButton2;
    @BindView(R.id.check3)
    RadioButton mRadioButton3;
    @BindView(R.id.check4)
    RadioButton mRadioButton4;

    @BindView(R.id.check_tv_1)
    RadioButton mDesRadioButton1;
    @BindView(R.id.check_tv_2)
    RadioButton mDesRadioButton2;
    @BindView(R.id.check_tv_3)
    RadioButton mDesRadioButton3;
    @BindView(R.id.check_tv_4)
    RadioButton mDesRadioButton4;

    @BindView(R.id.commit_btn)
    Button mCommitBtn;

    /**
     * Creates a fresh fragment with no arguments and lets the activity add it.
     */
    public static void add(BaseActivity context) {
        context.addFragment(new CheckoutRecordFragment());
    }

    @Override
    protected CheckoutRecordPresenter initPresenter() {
        return new CheckoutRecordPresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(false);
    }

    @Override
    public void initView() {
        setTitle("我的退房");
        mPresenter.loadPersonalContract(false);
    }

    @OnClick({R.id.commit_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit_btn) {
            mPresenter.onNext();
        }
    }

    @Override
    public void onUpdateUI(CheckOutBean.DataBean.LeaseBean leaseBean, int index, String text) {
        // Clears the loading state before the views are filled.
        onLoadSuccess();
        mOrderTv.setText(leaseBean.createDate);
        mXmTv.setText(leaseBean.xm);
        // tfsqsj is turned into a string and formatted as a year-month-day date.
        mApplyTv.setText(DateUtil.timeStamp2Date(String.valueOf(leaseBean.tfsqsj), "yyyy-MM-dd"));
        // tfyy is a 1-based index into ListFilter.TFYY: tfyy 3 shows TFYY.get(2). A value of 0, a
        // negative value, or one past the list size leaves the reason text as it was.
        if (leaseBean.tfyy > 0) {
            if ((leaseBean.tfyy - 1) < ListFilter.TFYY.size()) {
                mReasonTv.setText(ListFilter.TFYY.get(leaseBean.tfyy - 1));
            }
        }
        setCheckOutProgress(index, text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_record;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    /**
     * Sets the status text, then checks the step radio button and its label for stages 0 to 3; any
     * other index checks nothing. Only stage 2 makes the commit button visible, and no branch
     * hides it again.
     */
    private void setCheckOutProgress(int index, String text) {
        mShztTv.setText(text);
        switch (index) {
            case 0:
                mRadioButton1.setChecked(true);
                mDesRadioButton1.setChecked(true);
                break;
            case 1:
                mRadioButton2.setChecked(true);
                mDesRadioButton2.setChecked(true);
                break;
            case 2:
                mRadioButton3.setChecked(true);
                mDesRadioButton3.setChecked(true);
                mCommitBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                mRadioButton4.setChecked(true);
                mDesRadioButton4.setChecked(true);
                break;
        }
    }
}
