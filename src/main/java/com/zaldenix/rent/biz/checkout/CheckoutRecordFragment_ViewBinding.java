/*
 * Connects a CheckoutRecordFragment to the views of its layout and releases them on unbind. The
 * constructor finds each required view by id and stores it in the fragment, with the step radio
 * buttons and their labels bound as RadioButton. Only the commit button gets a click listener,
 * which forwards to onViewClicked. That button is also kept here so unbind can remove its
 * listener. unbind nulls every bound field and may run only once.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CheckoutRecordFragment_ViewBinding implements Unbinder {
  private CheckoutRecordFragment target;

  private View commitView;

  public CheckoutRecordFragment_ViewBinding(CheckoutRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTv'", TextView.class);
    target.mXmTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mXmTv'", TextView.class);
    target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTv'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mReasonTv'", TextView.class);
    target.mShztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'mShztTv'", TextView.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'mRadioButton3'", RadioButton.class);
    target.mRadioButton4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'mRadioButton4'", RadioButton.class);
    target.mDesRadioButton1 = Utils.findRequiredViewAsType(source, R.id.check_tv_1, "field 'mDesRadioButton1'", RadioButton.class);
    target.mDesRadioButton2 = Utils.findRequiredViewAsType(source, R.id.check_tv_2, "field 'mDesRadioButton2'", RadioButton.class);
    target.mDesRadioButton3 = Utils.findRequiredViewAsType(source, R.id.check_tv_3, "field 'mDesRadioButton3'", RadioButton.class);
    target.mDesRadioButton4 = Utils.findRequiredViewAsType(source, R.id.check_tv_4, "field 'mDesRadioButton4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitView = view;
    // The debouncing listener ignores further clicks until the previous click's re-enable step has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutRecordFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderTv = null;
    target.mXmTv = null;
    target.mApplyTv = null;
    target.mReasonTv = null;
    target.mShztTv = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRadioButton4 = null;
    target.mDesRadioButton1 = null;
    target.mDesRadioButton2 = null;
    target.mDesRadioButton3 = null;
    target.mDesRadioButton4 = null;
    target.mCommitBtn = null;

    // Removing the listener drops its reference to the fragment, held through the anonymous class.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
