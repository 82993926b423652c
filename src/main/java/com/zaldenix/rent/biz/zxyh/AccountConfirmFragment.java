/*
 * Second account-opening screen: it shows the name, ID number, bank card and phone passed in
 * through add, lets the user request an SMS code, and then submits it. add stores eight strings in
 * the arguments and initView reads them back by the same keys, so a key must be changed in both
 * places. Button taps go to the presenter, which calls back sendSuccess or createSuccess. A
 * 60-second timer locks the code button after each send, and an event_account_create event on the
 * bus closes the screen.
 */
package com.zaldenix.rent.biz.zxyh;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.zxyh.mvp.AccountConfirmContact;
import com.zaldenix.rent.biz.zxyh.mvp.AccountConfirmPresenter;
import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountConfirmFragment extends BaseFragment<AccountConfirmPresenter> implements AccountConfirmContact.View{
    @BindView(R.id.cardName_edit)
    EditText mCardNameEdit;
    @BindView(R.id.cardID_edit)
    EditText mCardIDEdit;
    @BindView(R.id.bankCardID_edit)
    EditText mBankCardIDEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.verifyNum_edit)
    EditText mVerifyNumEdit;
    @BindView(R.id.verify_btn)
    Button mVerifyBtn;

    private String mResultCode;
    private String mIdCardName;
    private String mIdCardID;
    private String mBankCardID;
    private String mPhone;
    private String mMediumId;//户头标识
    private String mCorpSerno;//流水号
    private String mPlatFlowNo;//平台流水号
    /**
     * Counts down from 60 s, ticking once per second; onTick truncates, so 45300 ms left shows
     * 45s.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            mVerifyBtn.setText(seconds + "s");
        }

        @Override
        public void onFinish() {
            // Runs only when the full minute passes, since onDestroyView cancels the timer and a
            // cancelled timer does not finish.
            mVerifyBtn.setEnabled(true);
            mVerifyBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            mVerifyBtn.setText("获取验证码");
        }
    };

    public static void add(BaseActivity activity, String resultcode, String idCardName, String idCardID, String bankCardID, String phone,
                           String mediumId, String corpSerno, String platFlowNo) {
        AccountConfirmFragment fragment = new AccountConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resultCode",resultcode);
        bundle.putString("idCardName",idCardName);
        bundle.putString("idCardID",idCardID);
        bundle.putString("bankCardID",bankCardID);
        bundle.putString("phone",phone);
        bundle.putString("mediumId",mediumId);//户头标识
        bundle.putString("corpSerno",corpSerno);//流水号
        bundle.putString("platFlowNo",platFlowNo);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected AccountConfirmPresenter initPresenter() {
        return new AccountConfirmPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("开户");
        Bundle bundle = getArguments();
        if (null != bundle) {
            mResultCode = bundle.getString("resultCode");
            mIdCardName = bundle.getString("idCardName");
            mIdCardID = bundle.getString("idCardID");
            mBankCardID = bundle.getString("bankCardID");
            mPhone = bundle.getString("phone");
            mMediumId = bundle.getString("mediumId");//户头标识
            mCorpSerno = bundle.getString("corpSerno");//流水号
            mPlatFlowNo = bundle.getString("platFlowNo");
            mCardNameEdit.setText(mIdCardName);
            mCardIDEdit.setText(mIdCardID);
            mBankCardIDEdit.setText(mBankCardID);
            mPhoneEdit.setText(mPhone);
        } else {
            // Without arguments there is nothing to confirm, so the screen closes itself and the
            // fields stay null.
            removeFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.message;
        if ("event_account_create".equals(msg)) {
            removeFragment();
        }
    }

    @Override
    public void sendSuccess() {
        // The button stays disabled until the timer's onFinish re-enables it, so one send blocks
        // another for a minute.
        mTimer.start();
        mVerifyBtn.setEnabled(false);
        mVerifyBtn.setTextColor(getResources().getColor(R.color.color999999));
    }

    @Override
    public void createSuccess() {
        SignCompleteFragment.add(mActivity, 14);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so no tick or finish touches the button after the view is torn
        // down.
        mTimer.cancel();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accountconfirm;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting in is what lets onMessageEvent receive the account-created event.
        return true;
    }

    @OnClick({R.id.verify_btn, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_btn:
                // The SMS request uses the values from the arguments, not the current text of the
                // edit fields, so edits made on screen are not sent.
                mPresenter.onSendSms(mResultCode,mMediumId,mIdCardID,mIdCardName,mBankCardID,mPhone,mCorpSerno);
                break;
            case R.id.next_btn:
                // Only the code is read from the screen; it is trimmed, and an empty code is
                // passed on as an empty string.
                String captcha = mVerifyNumEdit.getText().toString().trim();
                mPresenter.onNext(mResultCode,captcha,mPlatFlowNo);
                break;
        }
    }

}
