/*
 * First account-opening screen: it takes ID-card OCR results and images, lets the user pick a bank
 * and occupation, enter card number, address and phone, and accept the protocols, then hands
 * everything to the presenter's onNext. add pulls the ID number and name from the front result and
 * the validity date from the back. It stores them with the three Base64 images in the arguments,
 * which initView reads back by the same keys. The protocol links open PDF documents, and an
 * event_account_create event on the bus closes this screen, the same event the confirm screen
 * listens for.
 */
package com.zaldenix.rent.biz.zxyh;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.zxyh.mvp.AccountCreateContact;
import com.zaldenix.rent.biz.zxyh.mvp.AccountCreatePresenter;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.PickerUtil;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCreateFragment extends BaseFragment<AccountCreatePresenter> implements AccountCreateContact.View {
    @BindView(R.id.bankName_tv)
    TextView mBankNameTv;
    @BindView(R.id.cardId_edit)
    EditText mBankCardIdEdit;
    @BindView(R.id.work_tv)
    TextView mWorkTv;
    @BindView(R.id.address_edit)
    EditText mAddressEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.protocol_cb)
    CheckBox mProtocolCb;

    private String mIdCardID;
    private String mIdCardName;
    private String mIdCardValid;
    private String mFrontBase64;
    private String mBackBase64;
    private String mFaceBase64;
    /**
     * Set only by the occupation picker from TYPE_WORK_POSITION; it stays null until a choice is
     * made and is passed to onNext as is.
     */
    private String mOccupation;

    public static void add(BaseActivity activity, IdCardOcrResult front, IdCardOcrResult back,
                           String frontBase64, String backBase64, String faceImageBase64) {
        AccountCreateFragment fragment = new AccountCreateFragment();
        Bundle bundle = new Bundle();
        // front and back are dereferenced here, so both must be non-null.
        String idCardID = front.getIdNum();//身份证号
        String idCardName = front.getName();//用户姓名
        bundle.putString("idCardID", idCardID);
        bundle.putString("idCardName", idCardName);
        bundle.putString("frontBase64", frontBase64);
        bundle.putString("backBase64", backBase64);
        bundle.putString("idCardValid", back.getValidDate());
        bundle.putString("faceBase64", faceImageBase64);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.message;
        if ("event_account_create".equals(msg)) {
            removeFragment();
        }
    }

    @Override
    protected AccountCreatePresenter initPresenter() {
        return new AccountCreatePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("开户");
        Bundle bundle = getArguments();
        if (null != bundle) {
            mIdCardID = bundle.getString("idCardID");
            mIdCardName = bundle.getString("idCardName");
            mFrontBase64 = bundle.getString("frontBase64");
            mBackBase64 = bundle.getString("backBase64");
            mIdCardValid = bundle.getString("idCardValid");
            mFaceBase64 = bundle.getString("faceBase64");
        } else {
            // Without arguments the ID data is missing, so the screen closes itself.
            removeFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accountcreate;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting in is what lets onMessageEvent receive the event that closes this screen.
        return true;
    }

    @OnClick({R.id.bank_ll, R.id.next_btn, R.id.work_ll, R.id.protocol_tv1,
            R.id.protocol_tv2, R.id.protocol_tv3, R.id.protocol_tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_ll://选择银行
                selectBank();
                break;
            case R.id.work_ll://选择职业
                selectWorkType();
                break;
            case R.id.next_btn://下一步
                // The text fields are read without trimming, and this method checks nothing
                // itself; it passes the checkbox state and all values straight to onNext.
                boolean readProtocol = mProtocolCb.isChecked();
                String phone = mPhoneEdit.getText().toString();
                String bankCardID = mBankCardIdEdit.getText().toString();
                // Bank and occupation are sent as the picker's display text, read back from the
                // text views, along with the occupation code.
                String bankName = mBankNameTv.getText().toString();
                String work = mWorkTv.getText().toString();
                String address = mAddressEdit.getText().toString();
                mPresenter.onNext(readProtocol, phone, bankCardID, bankName, work, mOccupation, address,
                        mIdCardID, mIdCardName, mFrontBase64, mBackBase64, mIdCardValid, mFaceBase64);
                break;
            case R.id.protocol_tv1:
                // The same server path yields both the download URL and the file name; the four
                // protocol cases differ only in path and title string.
                String url1 = BuildUtils.getPDFUrl("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf1.pdf");
                String fileName = BuildUtils.getPDFFileName("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf1.pdf");
                PDFFragment.add(mActivity, url1, fileName, true, mActivity.getString(R.string.text_zxyh_protocol1));
                break;
            case R.id.protocol_tv2:
                String url2 = BuildUtils.getPDFUrl("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf2.pdf");
                String fileName2 = BuildUtils.getPDFFileName("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf2.pdf");
                PDFFragment.add(mActivity, url2, fileName2, true, mActivity.getString(R.string.text_zxyh_protocol2));
                break;
            case R.id.protocol_tv3:
                String url3 = BuildUtils.getPDFUrl("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf3.pdf");
                String fileName3 = BuildUtils.getPDFFileName("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf3.pdf");
                PDFFragment.add(mActivity, url3, fileName3, true, mActivity.getString(R.string.text_zxyh_protocol3));
                break;
            case R.id.protocol_tv4:
                String url4 = BuildUtils.getPDFUrl("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf4.pdf");
                String fileName4 = BuildUtils.getPDFFileName("/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf4.pdf");
                PDFFragment.add(mActivity, url4, fileName4, true, mActivity.getString(R.string.text_zxyh_protocol4));
                break;
        }
    }

    private void selectWorkType() {
        // The picker shows TYPE_WORK, and the stored code comes from TYPE_WORK_POSITION at the
        // same index, so both lists must keep the same order and length: picking the third title
        // stores TYPE_WORK_POSITION.get(2).
        String[] items = ListFilter.TYPE_WORK.toArray(new String[0]);
        PickerUtil.showOptionPicker(mActivity, items, (index, item, index2, item2) -> {
            mWorkTv.setText(item);
            mOccupation = ListFilter.TYPE_WORK_POSITION.get(index);
        });
    }

    private void selectBank() {
        String[] items = ListFilter.BANK_NAME.toArray(new String[0]);
        // Only the bank name is kept, in the text view; no separate code is stored for the bank.
        PickerUtil.showOptionPicker(mActivity, items, (index, item, index2, item2) ->
                mBankNameTv.setText(item));
    }
}
