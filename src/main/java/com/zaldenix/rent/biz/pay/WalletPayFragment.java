/*
 * Shows a wallet payment form for one order, passed in as order id, amount and type. initView
 * reads these and calls the presenter's onLoad, which answers through updateUI with the phone
 * number, a masked bank label, the bank logo and the amount. The code button asks the presenter to
 * send a code, and sendSuccess locks the button behind a 60-second countdown. Confirm sends the
 * typed code with the stored order data; onPaySuccess replaces this screen with
 * PayCompleteFragment using the same type.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.mvp.WalletPayContract;
import com.zaldenix.rent.biz.pay.mvp.WalletPayPresenter;
import com.zaldenix.rent.biz.zxyh.entity.UserInfoBean;
import com.zaldenix.rent.util.PickerUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletPayFragment extends BaseFragment<WalletPayPresenter> implements WalletPayContract.View {

    @BindView(R.id.logo_img)
    ImageView mLogoImg;
    @BindView(R.id.bankName_tv)
    TextView mBankNameTv;
    @BindView(R.id.amount_edit)
    EditText mAmountEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.verifyNum_edit)
    EditText mVerifyNumEdit;
    @BindView(R.id.num_btn)
    Button mCodeBtn;

    /**
     * The amount sent on confirm is this argument value, not whatever is in mAmountEdit.
     */
    private String mOrderID, mAmount;
    private int mType;
    /**
     * Selectable account labels; null until updateUI sees an account longer than four characters.
     */
    private List<String> mAccounts;

    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Truncation to whole seconds turns 42_700 into "42 s", with a space, unlike the rent
            // form.
            int sec = (int) (l / 1000);
            mCodeBtn.setText(sec + " s");
        }

        @Override
        public void onFinish() {
            mCodeBtn.setEnabled(true);
            mCodeBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            mCodeBtn.setText("获取验证码");
        }
    };

    public static void add(BaseActivity activity, String orderID, String amount, int type) {
        WalletPayFragment fragment = new WalletPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderID", orderID);
        bundle.putString("amount", amount);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walletpay;
    }

    @Override
    protected WalletPayPresenter initPresenter() {
        return new WalletPayPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("钱包支付");
        Bundle bundle = getArguments();
        if(null != bundle){
            mOrderID = bundle.getString("orderID");
            mAmount = bundle.getString("amount");
            // Type defaults to 1 when the bundle lacks it.
            mType = bundle.getInt("type", 1);
            mPresenter.onLoad();
        }else {
            // Without arguments there is no order to pay, so the screen closes immediately.
            removeFragment();
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // A retry reloads but keeps the order values read in initView.
        mPresenter.onLoad();
    }

    @Override
    public void sendSuccess() {
        mTimer.start();
        mCodeBtn.setEnabled(false);
        mCodeBtn.setTextColor(getResources().getColor(R.color.color999999));
    }

    @Override
    public void onPaySuccess(String amount, String orderId) {
        // The type forwarded to PayCompleteFragment is the one read in initView.
        removeFragment();
        PayCompleteFragment.add(mActivity, amount, orderId, mType);
    }

    @Override
    public void updateUI(UserInfoBean.DataBean data, String amount) {
        onLoadSuccess();
        mPhoneEdit.setText(data.mobile);
        String account = data.bankAccount;
        // Only the last four characters are shown; a bank name X with account 6222001234 becomes
        // "X(1234)". An account of four characters or fewer leaves both the label and the account
        // list untouched.
        if(!TextUtils.isEmpty(account) && account.length() > 4){
            mAccounts = new ArrayList<>();
            String end = account.substring(account.length() - 4);
            StringBuilder sb = new StringBuilder();
            sb.append(data.bankName).append("(").append(end).append(")");
            mBankNameTv.setText(sb.toString());
            mAccounts.add(sb.toString());
        }
        setBankIcon(data.bankName);
        mAmountEdit.setText(amount);
    }

    private void setBankIcon(String bankName) {
        if("中国工商银行".equals(bankName)){
            mLogoImg.setImageResource(R.drawable.icon_zxyh_icbc);
        }else if("中国农业银行".equals(bankName)){
            mLogoImg.setImageResource(R.drawable.icon_zxyh_abc);
        }else if("中国银行".equals(bankName)){
            mLogoImg.setImageResource(R.drawable.icon_zxyh_boc);
        }else{
            mLogoImg.setImageResource(R.drawable.icon_zxyh_ccb);
        }
    }

    @OnClick({R.id.num_btn, R.id.select_rl, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_btn:
                mPresenter.onSendCode();
                break;
            case R.id.select_rl:
                showSelectAccount();
                break;
            case R.id.confirm_btn:
                // The code is trimmed; the order id, amount and type come from the arguments.
                mPresenter.onCommit(mVerifyNumEdit.getText().toString().trim(),
                        mOrderID, mAmount, mType);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        mTimer.cancel();
        super.onDestroyView();
    }

    private void showSelectAccount() {
        //没有可选账户时不弹出选择框
        if (mAccounts == null) {
            return;
        }
        String[] arr = mAccounts.toArray(new String[1]);
        // The selection callback is empty, so picking an entry changes nothing on screen.
        PickerUtil.showOptionPicker(mActivity, arr, (i, v, i1, v1) ->{});
    }
}
