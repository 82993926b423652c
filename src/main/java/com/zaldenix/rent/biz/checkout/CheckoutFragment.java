/*
 * Collects a checkout request. Name, ID number and phone come from CacheHelper, while house type,
 * address and tenant type arrive from CheckoutPresenter through onUpdateUI after
 * loadPersonalContract. The user picks a date in a DatePickerDialog, kept as text in mDateString,
 * and a reason from the TFYY picker, kept as a one-based number in mReasonPosition. Pressing
 * commit passes those two values to the presenter's onCommit, and they are null and -1 until the
 * user picks.
 */
package com.zaldenix.rent.biz.checkout;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkout.mvp.CheckoutContract;
import com.zaldenix.rent.biz.checkout.mvp.CheckoutPresenter;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.widget.ZJEditText;

import java.util.Calendar;
import java.util.List;

/**
 * 退房申请
 */
public class CheckoutFragment extends BaseFragment<CheckoutPresenter> implements CheckoutContract.View {
    @BindView(R.id.name_edit)
    ZJEditText mNameEdit;
    @BindView(R.id.sfz_edit)
    ZJEditText mSfzEdit;
    @BindView(R.id.phone_edit)
    ZJEditText mPhoneEdit;
    @BindView(R.id.house_type_tv)
    TextView mHouseTypeTv;
    @BindView(R.id.address_edit)
    ZJEditText mAddressEdit;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.reason_tv)
    TextView mReasonTv;
    @BindView(R.id.zhlx_tv)
    TextView mZhlxTv;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    /**
     * Built anew each time the date dialog opens and filled as yyyy-MM-dd when a date is set. It
     * is null until the dialog is first opened.
     */
    private StringBuilder mDateString;
    private String mHxCode;
    private String mSzqCode;
    /**
     * One-based TFYY index, where -1 means no reason has been chosen yet.
     */
    private int mReasonPosition = -1;
    private int mZhlxPosition = -1;

    public static void add(BaseActivity context) {
        context.addFragment(new CheckoutFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    /**
     * Only the date, reason and commit views react to clicks here.
     */
    @OnClick({
            R.id.date_tv,
            R.id.reason_tv,
            R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_tv:
                showDate();
                break;
            case R.id.reason_tv:
                PickerUtil.showOptionPicker(mActivity, ListFilter.TFYY.toArray(new String[0]),
                        (index, name, code, otherKey) -> {
                            mReasonTv.setText(name);
                            // The picker index is shifted by one, so the first TFYY entry is sent
                            // as 1, leaving -1 free to mean that nothing was chosen.
                            mReasonPosition = index + 1;
                        });
                break;
            case R.id.commit_btn:
                mPresenter.onCommit(mDateString, mReasonPosition);
                break;
            default:
                break;
        }
    }

    private void showDate() {
        // A fresh builder each time the dialog opens stops a new date from being appended to one
        // chosen earlier.
        mDateString = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mActivity, R.style.DateDialogTheme,
                (view, year, month, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mDateString.append(year).append("-");
                    // Month arrives zero-based, so one is added and values below 10 get a leading
                    // zero. For example, month 2 and day 5 give "-03-05" after the year.
                    if (month + 1 < 10) {
                        mDateString.append(0);
                    }
                    mDateString.append(month + 1).append("-");
                    if (dayOfMonth < 10) {
                        mDateString.append(0);
                    }
                    mDateString.append(dayOfMonth);
                    // The builder itself is passed as the text, which TextView accepts as a
                    // CharSequence.
                    mDateTv.setText(mDateString);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void initView() {
        setTitle(R.string.fun_tenant_tfsq);
        // 初始化数据
        mSfzEdit.setText(CacheHelper.getUserCardID());
        // The personal fields are filled from the cache before the contract load starts, so they
        // show even while that load is pending or has failed.
        mNameEdit.setText(CacheHelper.getUserName());
        mPhoneEdit.setText(CacheHelper.getPhone());
        mPresenter.loadPersonalContract(true);
    }

    @Override
    public void onShowXqmc(List<String> kfwz) {

    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean dataBean, boolean isXqzh) {
        onLoadSuccess();
        mHxCode = dataBean.hx;
        // mHxCode and mSzqCode keep the raw codes from the loaded contract, and only the `hx` code
        // is formatted by ContractHelper.formatHX for display.
        mHouseTypeTv.setText(ContractHelper.formatHX(mHxCode, true));
        mSzqCode = dataBean.szq;
        mAddressEdit.setText(dataBean.fwzl);
        // isXqzh picks the tenant-type label.
        mZhlxTv.setText(isXqzh ? "小区租户" : "零散租户");
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Retry repeats the same load with true, matching initView.
        mPresenter.loadPersonalContract(true);
    }

    @Override
    protected CheckoutPresenter initPresenter() {
        return new CheckoutPresenter(this);
    }
}
