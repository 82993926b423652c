/*
 * Connects EditBankInfoFragment's eleven bound fields and its three click targets to views in the
 * inflated layout, and releases them all in unbind. Each click target calls the fragment's single
 * onViewClicked, which dispatches on the view id.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class EditBankInfoFragment_ViewBinding implements Unbinder {
  private EditBankInfoFragment target;

  /**
   * Holds the bank row so unbind can detach its listener.
   */
  private View view2131296383;

  /**
   * Holds the code button, which is both a bound field and a click target.
   */
  private View view2131296857;

  /**
   * Holds the submit button for listener removal in unbind.
   */
  private View view2131296474;

  public EditBankInfoFragment_ViewBinding(final EditBankInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadNameTv = Utils.findRequiredViewAsType(source, R.id.headName_tv, "field 'mHeadNameTv'", TextView.class);
    target.mCardIdTv = Utils.findRequiredViewAsType(source, R.id.cardId_tv, "field 'mCardIdTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mBankCardIDTv = Utils.findRequiredViewAsType(source, R.id.bankCardID_tv, "field 'mBankCardIDTv'", TextView.class);
    target.mCardNameEdit = Utils.findRequiredViewAsType(source, R.id.cardName_edit, "field 'mCardNameEdit'", EditText.class);
    target.mCardIdEdit = Utils.findRequiredViewAsType(source, R.id.cardId_edit, "field 'mCardIdEdit'", EditText.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_tv, "field 'mBankNameTv'", TextView.class);
    target.mBankCardEdit = Utils.findRequiredViewAsType(source, R.id.bankCard_edit, "field 'mBankCardEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerifyNumEdit = Utils.findRequiredViewAsType(source, R.id.verifyNum_edit, "field 'mVerifyNumEdit'", EditText.class);
    // The code button is looked up once and then cast to Button, so a wrong view type fails here
    // with the field named in the message.
    view = Utils.findRequiredView(source, R.id.num_btn, "field 'mNumBtn' and method 'onViewClicked'");
    target.mNumBtn = Utils.castView(view, R.id.num_btn, "field 'mNumBtn'", Button.class);
    view2131296857 = view;
    // Debouncing drops rapid repeat taps, so one tap sends at most one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank row has no field binding; it only opens the bank picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.bank_ll, "method 'onViewClicked'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is also only a click target and reaches onCommit2 through onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBankInfoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the old layout.
    target.mHeadNameTv = null;
    target.mCardIdTv = null;
    target.mAddressTv = null;
    target.mBankCardIDTv = null;
    target.mCardNameEdit = null;
    target.mCardIdEdit = null;
    target.mBankNameTv = null;
    target.mBankCardEdit = null;
    target.mPhoneEdit = null;
    target.mVerifyNumEdit = null;
    target.mNumBtn = null;

    // Each stored view loses its listener, so clicks after unbind cannot reach the fragment.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
