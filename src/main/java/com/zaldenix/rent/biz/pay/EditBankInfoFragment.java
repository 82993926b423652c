/*
 * Lets the user edit bank card details and submit them with an SMS verification code. initView
 * reads the selected bean from the arguments and closes the screen if it is missing; otherwise it
 * loads the personal contract, which fills the read-only header. The code button validates the
 * phone number and asks the presenter to send an SMS; on success a 60-second countdown locks that
 * button. Submitting collects all field text and leaves checking it to the presenter's onCommit2.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.pay.mvp.EditBankInfoContract;
import com.zaldenix.rent.biz.pay.mvp.EditBankInfoPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.util.PickerUtil;

public class EditBankInfoFragment extends BaseFragment<EditBankInfoPresenter> implements EditBankInfoContract.View {
    /**
     * The bean travels as a Parcelable under the key "total", which initView reads back.
     */
    public static void add(BaseActivity activity, BuckleBean.DataBean dataBean) {
        BaseFragment fragment = new EditBankInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("total", dataBean);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @BindView(R.id.headName_tv)
    TextView mHeadNameTv;
    @BindView(R.id.cardId_tv)
    TextView mCardIdTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.bankCardID_tv)
    TextView mBankCardIDTv;
    @BindView(R.id.cardName_edit)
    EditText mCardNameEdit;
    @BindView(R.id.cardId_edit)
    EditText mCardIdEdit;
    @BindView(R.id.bankName_tv)
    TextView mBankNameTv;
    @BindView(R.id.bankCard_edit)
    EditText mBankCardEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.verifyNum_edit)
    EditText mVerifyNumEdit;
    @BindView(R.id.num_btn)
    Button mNumBtn;
    /**
     * Set in initView from the arguments; onUpdateUI reads its card number and relies on initView
     * having rejected null.
     */
    private BuckleBean.DataBean mBankData;

    /**
     * Runs 60 seconds with one-second ticks. Each tick shows whole seconds left, rounded down:
     * 42300 ms left gives 42 and the text "42s".
     */
    private CountDownTimer mTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            int second = (int) (millisUntilFinished / 1000L);
            mNumBtn.setText(second + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state, accent colour and label once the countdown
            // ends.
            mNumBtn.setEnabled(true);
            mNumBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            mNumBtn.setText("获取验证码");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editbankinfo;
    }

    @Override
    protected EditBankInfoPresenter initPresenter() {
        return new EditBankInfoPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_edit_bank);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mBankData = bundle.getParcelable("total");
            if (mBankData != null) {
                // The first load passes false while onRetryLoad passes true; this difference is
                // kept on purpose by the two call sites.
                mPresenter.loadPersonalContract(false);
            } else {
                // Without a bean there is no card to edit, so the screen closes instead of
                // loading.
                removeFragment();
            }
        } else {
            removeFragment();
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(true);
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean bean) {
        onLoadSuccess();
        mHeadNameTv.setText(bean.xm);
        mCardIdTv.setText(bean.zjhm);
        mAddressTv.setText(bean.fwzl);
        // The card number shown comes from the selected bean, not from the loaded contract.
        mBankCardIDTv.setText(mBankData.yhkkh);
    }

    @Override
    public void onSmsSuccess() {
        // Called only after the presenter reports that the SMS was sent, so a failed send leaves
        // the button usable.
        mTimer.start();
        mNumBtn.setEnabled(false);
        mNumBtn.setTextColor(getResources().getColor(R.color.color999999));
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first, so no tick or finish can touch mNumBtn after the views are
        // released. The presenter is stopped before the base class tears down.
        mTimer.cancel();
        mPresenter.onDestroy();
        super.onDestroyView();
    }

    @OnClick({R.id.bank_ll, R.id.commit_btn, R.id.num_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_btn:
                performSend();
                break;
            case R.id.bank_ll:
                // The bank list is copied to an array for the picker; only the first selected
                // value is written to the bank name field.
                String[] banks = ListFilter.BANK_NAME.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, banks, (index, value1, index2, value2) -> mBankNameTv.setText(value1));
                break;
            case R.id.commit_btn:
                String name = mCardNameEdit.getText().toString().trim();
                String id = mCardIdEdit.getText().toString().trim();
                // The bank name is read from a TextView set by the picker, so it is not trimmed
                // like the typed fields.
                String bank = mBankNameTv.getText().toString();
                String bankId = mBankCardEdit.getText().toString().trim();
                String phone = mPhoneEdit.getText().toString().trim();
                String num = mVerifyNumEdit.getText().toString().trim();
                // No field is checked here; empty or invalid input is left for the presenter to
                // handle.
                mPresenter.onCommit2(name, id, bank, bankId, phone, num);
                break;
        }
    }

    /**
     * Checks only that the trimmed phone text is non-empty and exactly 11 characters. For example
     * "12345" is rejected for its length, while any 11 characters pass, digits or not.
     */
    private void performSend() {
        String phone = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        if (phone.length() != 11) {
            showToast("请填写正确的手机号码");
            return;
        }
        mPresenter.onSendSms(phone);
    }
}
