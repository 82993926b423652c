/*
 * Connects AccountConfirmFragment to its layout. The constructor finds each required view by id,
 * casts it, stores it in the fragment's fields, and attaches click listeners to the code and next
 * buttons. unbind undoes all of it. Both listeners forward to the same onViewClicked, which tells
 * the buttons apart by id.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AccountConfirmFragment_ViewBinding implements Unbinder {
  private AccountConfirmFragment target;

  /**
   * Kept so unbind can detach the verify button's listener; the next button's view is kept in
   * view7f09024e for the same reason.
   */
  private View view7f0903e4;

  private View view7f09024e;

  public AccountConfirmFragment_ViewBinding(final AccountConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.mCardNameEdit = Utils.findRequiredViewAsType(source, R.id.cardName_edit, "field 'mCardNameEdit'", EditText.class);
    target.mCardIDEdit = Utils.findRequiredViewAsType(source, R.id.cardID_edit, "field 'mCardIDEdit'", EditText.class);
    target.mBankCardIDEdit = Utils.findRequiredViewAsType(source, R.id.bankCardID_edit, "field 'mBankCardIDEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerifyNumEdit = Utils.findRequiredViewAsType(source, R.id.verifyNum_edit, "field 'mVerifyNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onViewClicked'");
    target.mVerifyBtn = Utils.castView(view, R.id.verify_btn, "field 'mVerifyBtn'", Button.class);
    view7f0903e4 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountConfirmFragment target = this.target;
    // A second unbind throws; nulling target first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNameEdit = null;
    target.mCardIDEdit = null;
    target.mBankCardIDEdit = null;
    target.mPhoneEdit = null;
    target.mVerifyNumEdit = null;
    target.mVerifyBtn = null;

    // Removing the listeners drops their references to the fragment.
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
