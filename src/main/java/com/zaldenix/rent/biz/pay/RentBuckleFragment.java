/*
 * Shows a rent-deduction form and fills its tenant header either from a passed-in contract record
 * or from cached user data. It then calls the presenter's onLoad, whose result arrives in
 * onUpdateUI and fills the bank name and card number. Without a record, a switch swaps between two
 * input sections and relabels the commit button; with a record, the switch row is hidden. The code
 * button checks the phone number before asking the presenter for an SMS, and onSmsSuccess locks it
 * behind a 60-second countdown. Commit hands every field to the presenter, and onRemove closes the
 * fragment.
 */
package com.zaldenix.rent.biz.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.pay.mvp.RentBuckleContract;
import com.zaldenix.rent.biz.pay.mvp.RentBucklePresenter;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.util.SharedPreferencesUtils;

public class RentBuckleFragment extends BaseFragment<RentBucklePresenter> implements RentBuckleContract.View {

    @BindView(R.id.headName_tv)
    TextView mHeadNameTv;
    @BindView(R.id.cardId_tv)
    TextView mCardIdTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.cardName_edit)
    EditText mCardNameEdit;
    @BindView(R.id.bankCard_edit)
    EditText mBankCardEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.verifyNum_edit)
    EditText mVerifyNumEdit;
    @BindView(R.id.cardId_edit)
    EditText mCardIdEdit;
    @BindView(R.id.num_btn)
    Button mNumBtn;
    @BindView(R.id.bankName_tv)
    TextView mBankNameTv;
    @BindView(R.id.py_switch)
    Switch mPySwitch;
    @BindView(R.id.jjr_ll)
    LinearLayout mJjrLl;
    @BindView(R.id.pydk_ll)
    LinearLayout mPydkLl;
    @BindView(R.id.dkrxm_edit)
    EditText mDkrXmEdit;
    @BindView(R.id.dkrPhone_edit)
    EditText mDkrPhoneEdit;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.switch_ll)
    LinearLayout mSwitchLl;

    /**
     * Contract record from the arguments; it stays null when the screen is opened through the
     * one-argument add, which selects the cached-data mode.
     */
    private PydkBean.DataBean mPydkData;

    /**
     * Counts 60 seconds in one-second ticks; it is started only from onSmsSuccess and cancelled in
     * onDestroyView.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Remaining milliseconds are truncated to whole seconds, so 42_700 shows as "42s".
            int sec = (int) (l / 1000);
            mNumBtn.setText(sec + "s");
        }

        @Override
        public void onFinish() {
            // Re-enabling here is the only way the code button becomes usable again after a
            // successful send.
            mNumBtn.setEnabled(true);
            mNumBtn.setTextColor(getResources().getColor(R.color.colorAccent));
            mNumBtn.setText("获取验证码");
        }
    };

    public static void add(BaseActivity activity) {
        // A null record still yields a non-null argument bundle, so initView goes down the
        // cached-data branch.
        add(activity, null);
    }

    public static void add(BaseActivity activity, PydkBean.DataBean dataBean){
        BaseFragment<RentBucklePresenter> fragment = new RentBuckleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dataBean);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rentbuckle;
    }

    @Override
    protected RentBucklePresenter initPresenter() {
        return new RentBucklePresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_hkbl);
        Bundle bundle = getArguments();
        // Without any arguments nothing is loaded or filled, but both add overloads always set
        // arguments.
        if(null != bundle){
            //有传入数据时隐藏切换开关，显示传入的合同信息
            mPydkData = bundle.getParcelable("data");
            if(null != mPydkData){
                mSwitchLl.setVisibility(View.GONE);
                mHeadNameTv.setText(mPydkData.czrName);
                mCardIdTv.setText(mPydkData.czrCertNo);
                mAddressTv.setText(mPydkData.czrAddress);
                // The start date is shown as given here, while the cached path formats a
                // timestamp.
                mDateTv.setText(mPydkData.beginDate);
                mPresenter.onLoad(mPydkData);
            }else {
                loadData();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // A retry repeats only the load with the same record, which may be null; the header text
        // set in initView is left as it was.
        mPresenter.onLoad(mPydkData);
    }

    private void loadData() {
        mPresenter.onLoad(mPydkData);
        mHeadNameTv.setText(CacheHelper.getUserName());
        mCardIdTv.setText(CacheHelper.getUserCardID());
        mAddressTv.setText(CacheHelper.getContractAddress());
        // The cached begin date is a timestamp rendered as yyyy-MM-dd.
        mDateTv.setText(DateUtil.timeStamp2Date(CacheHelper.getContractBeginDate(), "yyyy-MM-dd"));
        // The switch listener is installed only in this mode; until the first change, section
        // visibility and button text come from the layout.
        mPySwitch.setOnCheckedChangeListener((compoundButton, b) -> pySwitchChange(b));
    }

    private void pySwitchChange(boolean isChecked) {
        if(isChecked){
            //如果是开启，则另一个默认关闭
            mPydkLl.setVisibility(View.VISIBLE);
            mJjrLl.setVisibility(View.GONE);
            mCommitBtn.setText("发起代扣");
        }else {
            //如果是关闭，则另一个默认开启
            mPydkLl.setVisibility(View.GONE);
            mJjrLl.setVisibility(View.VISIBLE);
            mCommitBtn.setText("提交");
        }
    }

    private String getSPValue(String key) {
        return (String) SharedPreferencesUtils.getParam(mActivity, key, "");
    }

    @OnClick({R.id.bank_ll, R.id.commit_btn, R.id.num_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_ll:
                //选择所属银行
                String[] arr = ListFilter.BANK_NAME.toArray(new String[]{});
                // Only the chosen option text v is kept; the index is ignored.
                PickerUtil.showOptionPicker(mActivity, arr, (i, v, i1, v1) ->{
                    mBankNameTv.setText(v);
                });
                break;
            case R.id.commit_btn:
                // Sends the switch state and every trimmed field, whether or not its section is
                // currently visible.
                mPresenter.onCommit(mPySwitch.isChecked(),mCardNameEdit.getText().toString().trim(),
                        mCardIdEdit.getText().toString().trim(), mBankNameTv.getText().toString().trim(),
                        mBankCardEdit.getText().toString().trim(), mPhoneEdit.getText().toString().trim(),
                        mDkrXmEdit.getText().toString().trim(), mDkrPhoneEdit.getText().toString().trim(),
                        mVerifyNumEdit.getText().toString().trim());
                break;
            case R.id.num_btn:
                String phone = mPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }
                // Only the length is checked, so a 10-digit number is rejected but 11 non-digit
                // characters pass.
                if (phone.length() != 11) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                // The button is not disabled here, only in onSmsSuccess, so a failed send leaves
                // it usable.
                mPresenter.onSendSms(phone);
                break;
        }
    }

    @Override
    public void onUpdateUI(BuckleBean.DataBean data) {
        // The loading state is cleared even when data is null, in which case the bank fields keep
        // their current text.
        onLoadSuccess();
        if(null != data){
            mBankNameTv.setText(data.ssyh);
            mBankCardEdit.setText(data.yhkkh);
        }

    }

    @Override
    public void onRemove() {
        removeFragment();
    }

    @Override
    public void onSmsSuccess() {
        mTimer.start();
        mNumBtn.setEnabled(false);
        mNumBtn.setTextColor(getResources().getColor(R.color.color999999));
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before the view goes away so its callbacks no longer touch the
        // button afterwards.
        mTimer.cancel();
        mPresenter.onDestroy();
        super.onDestroyView();

    }
}
