/*
 * One screen serves both recharge and withdrawal. isRecharge changes only the title, labels and
 * button text, and both modes use the same presenter commit call. Account details arrive as
 * fragment arguments and are read once in initView. The code button asks the presenter to send a
 * verification code, and sendSuccess then locks the button for a 60-second countdown. The confirm
 * button passes the amount, code and stored account data to the presenter, whose next callback
 * swaps this screen for the completion screen, while the TextWatcher methods filter the amount as
 * it is typed.
 */
package com.zaldenix.rent.biz.zxyh;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.zxyh.mvp.RechargeContact;
import com.zaldenix.rent.biz.zxyh.mvp.RechargePresenter;
import com.zaldenix.rent.util.PickerUtil;

import java.util.ArrayList;
import java.util.List;

public class AmountChangeFragment extends BaseFragment<RechargePresenter> implements RechargeContact.View, TextWatcher {
    @BindView(R.id.bankName_tv)
    TextView mBankNameTv;
    @BindView(R.id.logo_img)
    ImageView mLogoImg;

    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.amount_edit)
    EditText mAmountEdit;

    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.verifyNum_edit)
    EditText mCodeEdit;

    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.num_btn)
    Button mCodeBtn;

    /**
     * True means recharge and false means withdrawal. A missing argument reads as false, so such a
     * screen shows the withdrawal texts.
     */
    private boolean mIsRecharge;
    private String mPhone;//手机号
    private String mMediumId;//中信帐户
    private String mOrigCorpSerno;//合作方id
    private String mIdCardID;//身份证id
    private String mBankAccount;//银行账户
    private String mBankName;
    /**
     * Labels offered by the account picker. The list holds at most one entry, added in initView.
     */
    private List<String> mAccounts;

    /**
     * Every value travels in the arguments bundle so that initView can read it.
     */
    public static void add(BaseActivity activity, boolean isRecharge, String phone, String mediumId, String origCorpSerno, String idCardID, String bankAccount, String bankName) {
        BaseFragment<RechargePresenter> fragment = new AmountChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRecharge", isRecharge);
        bundle.putString("phone", phone);
        bundle.putString("mediumId", mediumId);
        bundle.putString("origCorpSerno", origCorpSerno);
        bundle.putString("idCardID", idCardID);
        bundle.putString("bankAccount", bankAccount);
        bundle.putString("bankName", bankName);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsRecharge = bundle.getBoolean("isRecharge", false);
            mPhone = bundle.getString("phone");
            mMediumId = bundle.getString("mediumId");
            mOrigCorpSerno = bundle.getString("origCorpSerno");
            mIdCardID = bundle.getString("idCardID");
            mBankAccount = bundle.getString("bankAccount");
            mBankName = bundle.getString("bankName");
            // Recharge keeps the texts from the layout, while withdrawal overrides the label, hint
            // and button text.
            if (mIsRecharge) {
                setTitle("充值");
            } else {
                setTitle("提现");
                mDesTv.setText("提现金额(元)");
                mAmountEdit.setHint("请输入提现金额");
                mConfirmBtn.setText("确定提现");
            }
            mPhoneEdit.setText(mPhone);
            mAccounts = new ArrayList<>();
            // Only an account longer than four characters produces a label: the bank name followed
            // by the last four characters, so an account ending in 5678 shows as name(5678).
            // Otherwise mBankNameTv keeps its layout text and mAccounts stays empty.
            if (!TextUtils.isEmpty(mBankAccount) && mBankAccount.length() > 4) {
                String last = mBankAccount.substring(mBankAccount.length() - 4);
                StringBuilder sb = new StringBuilder();
                sb.append(mBankName).append("(").append(last).append(")");
                mBankNameTv.setText(sb.toString());
                mAccounts.add(sb.toString());
            }
            setBankIcon(mBankName);
            mAmountEdit.addTextChangedListener(this);
        } else {
            removeFragment();
        }
    }

    /**
     * Three exact bank names have their own icons. Any other value, including null, falls through
     * to icon_zxyh_ccb.
     */
    private void setBankIcon(String bankName) {
        if ("中国工商银行".equals(bankName)) {
            mLogoImg.setImageResource(R.drawable.icon_zxyh_icbc);
        } else if ("中国农业银行".equals(bankName)) {
            mLogoImg.setImageResource(R.drawable.icon_zxyh_abc);
        } else if ("中国银行".equals(bankName)) {
            mLogoImg.setImageResource(R.drawable.icon_zxyh_boc);
        } else {
            mLogoImg.setImageResource(R.drawable.icon_zxyh_ccb);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amountchange;
    }

    @OnClick({R.id.num_btn, R.id.select_rl, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_rl:
                showSelectAccount();
                break;
            case R.id.num_btn:
                // The code is requested for the phone number from the arguments, not for whatever
                // is currently typed in mPhoneEdit.
                mPresenter.onSendCode(mPhone, mMediumId, mOrigCorpSerno, mIdCardID);
                break;
            case R.id.confirm_btn:
                // The amount and code are trimmed and passed on as strings. This method does not
                // check them itself.
                mPresenter.commit(mIsRecharge, mOrigCorpSerno, mMediumId,
                        mAmountEdit.getText().toString().trim(), mBankAccount,
                        mCodeEdit.getText().toString().trim(), mIdCardID);
                break;
        }
    }


    private void showSelectAccount() {
        // The picker lists whatever mAccounts holds, which is empty when initView built no account
        // label.
        String[] array = mAccounts.toArray(new String[0]);
        PickerUtil.showOptionPicker(mActivity, array, (index, result, index1, result1) -> {

        });
    }

    @Override
    public void sendSuccess() {
        // The countdown starts and the button is disabled, so no new code can be requested until
        // onFinish enables it again.
        mTimer.start();
        mCodeBtn.setEnabled(false);
        mCodeBtn.setTextColor(getResources().getColor(R.color.color999999));
    }

    /**
     * Runs for 60 seconds with a tick about every second. Integer division drops the remainder, so
     * 59800 ms left shows as 59s.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            mCodeBtn.setText(seconds + "s");
        }

        @Override
        public void onFinish() {
            mCodeBtn.setEnabled(true);
            mCodeBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            mCodeBtn.setText("获取验证码");
        }
    };

    @Override
    public void next(int signType) {
        // This screen is removed before the completion fragment is added with the sign type the
        // presenter reported.
        removeFragment();
        SignCompleteFragment.add(mActivity, signType);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps later ticks or onFinish from touching mCodeBtn after the view has
        // been destroyed.
        mTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //限制只输入两位小数
        if (s.toString().contains(".")) {
            // Allows at most two digits after the point. For 12.345 the length is 6 and the point
            // sits at index 2, so 6-1-2 gives 3. The text is cut at index 5 to 12.34, and the
            // cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                // setText calls this listener again with the shortened text, which then passes
                // this check unchanged.
                mAmountEdit.setText(s);
                mAmountEdit.setSelection(s.length());
            }
        }
        //不能以小数点开头
        if (s.toString().trim().startsWith(".")) {
            // For example, .5 becomes 0.5, and the cursor is moved to the end.
            s = "0" + s;
            mAmountEdit.setText(s);
            mAmountEdit.setSelection(s.length());
        }
        //以0开头只能输入小数点不能输入其它数字，否则只保留0
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // For example, 07 collapses to 0 with the cursor at position 1, while 0.7 is left
            // alone.
            if (!s.toString().substring(1, 2).equals(".")) {
                mAmountEdit.setText(s.subSequence(0, 1));
                mAmountEdit.setSelection(1);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
