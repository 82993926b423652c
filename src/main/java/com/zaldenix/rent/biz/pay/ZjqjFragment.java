/*
 * Screen for paying an owed amount. initView asks the presenter for contract data, and onUpdateUI
 * fills a minus-prefixed amount, pre-fills the editable amount and shows name, card id and address
 * from CacheHelper. Confirm validates the edit text and opens SelectPayDialog with the parsed
 * amount. onEnterPayment sends a pay type plus the current edit text to the presenter, whose
 * outcome returns through onPayFail or onPaySuccess.
 */
package com.zaldenix.rent.biz.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.dialog.SelectPayDialog;
import com.zaldenix.rent.biz.pay.entity.Z022Bean;
import com.zaldenix.rent.biz.pay.mvp.ZjqjContract;
import com.zaldenix.rent.biz.pay.mvp.ZjqjPresenter;
import com.zaldenix.rent.cache.CacheHelper;

public class ZjqjFragment extends BaseFragment<ZjqjPresenter> implements ZjqjContract.View {

    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.zjhm_tv)
    TextView mZjhmTv;
    @BindView(R.id.fwzl_tv)
    TextView mFwzlTv;
    @BindView(R.id.amount_edit)
    EditText mAmountEdit;

    public static void add(BaseActivity activity) {
        activity.addFragment(new ZjqjFragment());
    }

    @Override
    protected ZjqjPresenter initPresenter() {
        return new ZjqjPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjqj;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        // Opts into the base class load-status handling that onLoadSuccess and onRetryLoad belong
        // to.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("租金欠缴");
        // The first load passes false and a retry passes true; only the presenter interprets the
        // flag.
        mPresenter.loadPersonalContract(false);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(true);
    }

    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_btn) {
            verifyAmount();
        }
    }

    /**
     * Any text parseDouble accepts passes, including zero, negative values, "1e3" or "NaN", since
     * no range check follows the parse.
     */
    private void verifyAmount() {
        String amountStr = mAmountEdit.getText().toString().trim();
        // Empty or unparsable input is rejected here. The trimmed text goes to parseDouble, so " 12.5 "
        // becomes 12.5.
        if (TextUtils.isEmpty(amountStr)) {
            // 请输入预缴金额
            showToast("请输入预缴金额!");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            showToast("请输入预缴金额!");
            return;
        }
        // Using the child fragment manager ties the dialog to this fragment, and the class name
        // serves as its tag.
        SelectPayDialog
                .newInstance(amount)
                .show(getChildFragmentManager(), getClass().getName());
    }

    @Override
    public void onUpdateUI(Z022Bean.DataBean dataBean) {
        onLoadSuccess();
        // The owed value is shown with a leading minus, e.g. "350.00" displays as "-350.00". The
        // edit field gets the unsigned value, so confirming without editing pays the whole amount.
        mAmountTv.setText(String.format("-%s", dataBean.qzzje));
        mAmountEdit.setText(dataBean.qzzje);
        mNameTv.setText(CacheHelper.getUserName());
        mZjhmTv.setText(CacheHelper.getUserCardID());
        mFwzlTv.setText(CacheHelper.getContractAddress());
    }

    @Override
    public void onPayFail() {
        PayFailFragment.add(mActivity);
    }

    @Override
    public void onPaySuccess(String money, String orderNo) {
        // This screen is removed before the result screen is added, passing the presenter's money
        // and order number with the fixed value 1.
        removeFragment();
        PayCompleteFragment.add(mActivity, money, orderNo, 1);
    }

    public void onEnterPayment(int payType) {
        // 发送订单
        mPresenter.onEnterPayment(payType, mAmountEdit.getText().toString().trim());
    }
}
