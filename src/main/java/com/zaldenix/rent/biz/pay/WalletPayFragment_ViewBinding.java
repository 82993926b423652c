/*
 * Connects WalletPayFragment's view fields to the widgets of an inflated layout and routes clicks
 * on the code button, the select row and the confirm button to its onViewClicked. The constructor
 * fills the fields and keeps the three clickable views; unbind, allowed once, nulls the fields and
 * removes those listeners.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class WalletPayFragment_ViewBinding implements Unbinder {
  private WalletPayFragment target;

  private View mNumBtnView;

  private View mSelectRlView;

  private View mConfirmBtnView;

  public WalletPayFragment_ViewBinding(final WalletPayFragment target, View source) {
    this.target = target;

    View view;
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'mLogoImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_tv, "field 'mBankNameTv'", TextView.class);
    target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mVerifyNumEdit = Utils.findRequiredViewAsType(source, R.id.verifyNum_edit, "field 'mVerifyNumEdit'", EditText.class);
    // The code button is both a field and a click source, so it is fetched untyped and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.num_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.num_btn, "field 'mCodeBtn'", Button.class);
    mNumBtnView = view;
    // The debouncing wrapper collapses a rapid double tap into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select row and the confirm button have no fields in the fragment and are kept here only
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.select_rl, "method 'onViewClicked'");
    mSelectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    mConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPayFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImg = null;
    target.mBankNameTv = null;
    target.mAmountEdit = null;
    target.mPhoneEdit = null;
    target.mVerifyNumEdit = null;
    target.mCodeBtn = null;

    // Detaching the listeners drops each view's reference back to the fragment.
    mNumBtnView.setOnClickListener(null);
    mNumBtnView = null;
    mSelectRlView.setOnClickListener(null);
    mSelectRlView = null;
    mConfirmBtnView.setOnClickListener(null);
    mConfirmBtnView = null;
  }
}
