/*
 * Connects RentBuckleFragment's view fields to the widgets of an inflated layout and routes clicks
 * on three of them to its onViewClicked. The constructor looks up each id and assigns the result
 * to the matching field. It also keeps the three clickable views so that unbind can later detach
 * their listeners and null every field. The instance holds the fragment between construction and
 * unbind, and unbind may run only once.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RentBuckleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RentBuckleFragment target;

  /**
   * The three clickable views are held separately so their listeners can be removed even after the
   * fragment's fields are nulled.
   */
  private View mNumBtnView;

  private View mCommitBtnView;

  private View mBankLlView;

  public RentBuckleFragment_ViewBinding(final RentBuckleFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type, so a layout mismatch surfaces at bind time.
    target.mHeadNameTv = Utils.findRequiredViewAsType(source, R.id.headName_tv, "field 'mHeadNameTv'", TextView.class);
    target.mCardIdTv = Utils.findRequiredViewAsType(source, R.id.cardId_tv, "field 'mCardIdTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mCardNameEdit = Utils.findRequiredViewAsType(source, R.id.cardName_edit, "field 'mCardNameEdit'", EditText.class);
    target.mBankCardEdit = Utils.findRequiredViewAsType(source, R.id.bankCard_edit, "field 'mBankCardEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerifyNumEdit = Utils.findRequiredViewAsType(source, R.id.verifyNum_edit, "field 'mVerifyNumEdit'", EditText.class);
    target.mCardIdEdit = Utils.findRequiredViewAsType(source, R.id.cardId_edit, "field 'mCardIdEdit'", EditText.class);
    // This view serves both as a field and as a click source, so it is fetched untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.num_btn, "field 'mNumBtn' and method 'onViewClicked'");
    target.mNumBtn = Utils.castView(view, R.id.num_btn, "field 'mNumBtn'", Button.class);
    mNumBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_tv, "field 'mBankNameTv'", TextView.class);
    target.mPySwitch = Utils.findRequiredViewAsType(source, R.id.py_switch, "field 'mPySwitch'", Switch.class);
    target.mJjrLl = Utils.findRequiredViewAsType(source, R.id.jjr_ll, "field 'mJjrLl'", LinearLayout.class);
    target.mPydkLl = Utils.findRequiredViewAsType(source, R.id.pydk_ll, "field 'mPydkLl'", LinearLayout.class);
    target.mDkrXmEdit = Utils.findRequiredViewAsType(source, R.id.dkrxm_edit, "field 'mDkrXmEdit'", EditText.class);
    target.mDkrPhoneEdit = Utils.findRequiredViewAsType(source, R.id.dkrPhone_edit, "field 'mDkrPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    mCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchLl = Utils.findRequiredViewAsType(source, R.id.switch_ll, "field 'mSwitchLl'", LinearLayout.class);
    // The bank row has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.bank_ll, "method 'onViewClicked'");
    mBankLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentBuckleFragment target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadNameTv = null;
    target.mCardIdTv = null;
    target.mAddressTv = null;
    target.mDateTv = null;
    target.mCardNameEdit = null;
    target.mBankCardEdit = null;
    target.mPhoneEdit = null;
    target.mVerifyNumEdit = null;
    target.mCardIdEdit = null;
    target.mNumBtn = null;
    target.mBankNameTv = null;
    target.mPySwitch = null;
    target.mJjrLl = null;
    target.mPydkLl = null;
    target.mDkrXmEdit = null;
    target.mDkrPhoneEdit = null;
    target.mCommitBtn = null;
    target.mSwitchLl = null;

    // Removing the listeners breaks the reference from each view back to the fragment.
    mNumBtnView.setOnClickListener(null);
    mNumBtnView = null;
    mCommitBtnView.setOnClickListener(null);
    mCommitBtnView = null;
    mBankLlView.setOnClickListener(null);
    mBankLlView = null;
  }
}
