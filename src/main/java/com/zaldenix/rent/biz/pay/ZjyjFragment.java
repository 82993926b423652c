/*
 * Screen for paying an amount in advance. initView loads contract data, and onUpdateUI shows the
 * returned amount text with name, card id and address from CacheHelper, leaving the edit field
 * untouched. Three preset buttons write a fixed amount into the edit field and highlight
 * themselves. Confirm parses the field and opens SelectPayDialog. onEnterPayment hands a pay type
 * and the current text to the presenter, whose result comes back through onPayFail or
 * onPaySuccess.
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
import com.zaldenix.rent.biz.pay.entity.Z023Bean;
import com.zaldenix.rent.biz.pay.mvp.ZjyjContract;
import com.zaldenix.rent.biz.pay.mvp.ZjyjPresenter;
import com.zaldenix.rent.cache.CacheHelper;

public class ZjyjFragment extends BaseFragment<ZjyjPresenter> implements ZjyjContract.View {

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
    @BindView(R.id.amount1000_tv)
    TextView mAmount1000Tv;
    @BindView(R.id.amount5000_tv)
    TextView mAmount5000Tv;
    @BindView(R.id.amount10000_tv)
    TextView mAmount10000Tv;

    public static void add(BaseActivity activity) {
        activity.addFragment(new ZjyjFragment());
    }

    @Override
    protected ZjyjPresenter initPresenter() {
        return new ZjyjPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjyj;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        // Turns on the base class load-status handling used by onLoadSuccess and onRetryLoad.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("租金预缴");
        // The initial load passes false and onRetryLoad passes true; the presenter alone decides
        // what the flag changes.
        mPresenter.loadPersonalContract(false);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(true);
    }

    @OnClick({R.id.confirm_btn, R.id.amount1000_tv, R.id.amount5000_tv, R.id.amount10000_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                verifyAmount();
                break;
            case R.id.amount1000_tv:
                // The integer passed is both the preset value and the case key in
                // changeAmountBackground.
                changeAmountBackground(1000);
                break;
            case R.id.amount5000_tv:
                changeAmountBackground(5000);
                break;
            case R.id.amount10000_tv:
                changeAmountBackground(10000);
                break;
        }
    }

    /**
     * Preset taps fill text like "1000.00", which parses to 1000.0. Any other text parseDouble
     * accepts also passes, including zero or negative numbers, since no range check follows.
     */
    private void verifyAmount() {
        // Empty or unparsable input is rejected. The trimmed text is parsed, so " 5000.00 " becomes 5000.0.
        String amountStr = mAmountEdit.getText().toString().trim();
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
        // The dialog is shown through the child fragment manager, tagged with this class name.
        SelectPayDialog
                .newInstance(amount)
                .show(getChildFragmentManager(), getClass().getName());
    }

    /**
     * Each case writes its amount with two decimals, gives its own button the highlight colors and
     * resets the other two to the plain colors. After any preset tap exactly one button is
     * highlighted; any other type value changes nothing. Typing in the field does not clear an
     * earlier highlight.
     */
    private void changeAmountBackground(int type) {
        switch (type) {
            case 1000:
                // The text keeps two decimals, so onEnterPayment sends "1000.00" unchanged to the
                // presenter.
                mAmountEdit.setText("1000.00");
                mAmount1000Tv.setBackgroundColor(getResources().getColor(R.color.colorFFD0E7FF));
                mAmount1000Tv.setTextColor(getResources().getColor(R.color.white));
                mAmount5000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount5000Tv.setTextColor(getResources().getColor(R.color.color333333));
                mAmount10000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount10000Tv.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case 5000:
                mAmountEdit.setText("5000.00");
                mAmount1000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount1000Tv.setTextColor(getResources().getColor(R.color.color333333));
                mAmount5000Tv.setBackgroundColor(getResources().getColor(R.color.colorFFD0E7FF));
                mAmount5000Tv.setTextColor(getResources().getColor(R.color.white));
                mAmount10000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount10000Tv.setTextColor(getResources().getColor(R.color.color333333));
                break;
            case 10000:
                mAmountEdit.setText("10000.00");
                mAmount1000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount1000Tv.setTextColor(getResources().getColor(R.color.color333333));
                mAmount5000Tv.setBackgroundColor(getResources().getColor(R.color.colorf7f4f8));
                mAmount5000Tv.setTextColor(getResources().getColor(R.color.color333333));
                mAmount10000Tv.setBackgroundColor(getResources().getColor(R.color.colorFFD0E7FF));
                mAmount10000Tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onUpdateUI(Z023Bean.DataBean dataBean) {
        onLoadSuccess();
        // The loaded value is shown as given, with no sign added. The edit field stays as it was,
        // so the user must type or pick a preset before confirming.
        mAmountTv.setText(dataBean.yjjeye);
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
        // This screen is removed first, then the completion screen is added with the presenter's
        // money, order number and the fixed value 1.
        removeFragment();
        PayCompleteFragment.add(mActivity, money, orderNo, 1);
    }

    public void onEnterPayment(int payType) {
        // 发送订单
        mPresenter.onEnterPayment(payType, mAmountEdit.getText().toString().trim());
    }
}
