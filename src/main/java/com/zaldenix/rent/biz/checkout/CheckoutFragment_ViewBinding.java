/*
 * Connects a CheckoutFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's fields. Three of
 * those views, the date and reason text views and the commit button, also get a click listener
 * that forwards to the fragment's onViewClicked. Those three are kept here so unbind can detach
 * their listeners, and unbind may run only once after construction.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ZJEditText;

public class CheckoutFragment_ViewBinding implements Unbinder {
  private CheckoutFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; reasonView and commitView serve the
   * same purpose.
   */
  private View dateView;

  private View reasonView;

  private View commitView;

  public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
    this.target = target;

    View view;
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", ZJEditText.class);
    target.mSfzEdit = Utils.findRequiredViewAsType(source, R.id.sfz_edit, "field 'mSfzEdit'", ZJEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", ZJEditText.class);
    target.mHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.house_type_tv, "field 'mHouseTypeTv'", TextView.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", ZJEditText.class);
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error. castView then checks that the view is a TextView before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'mDateTv' and method 'onViewClicked'");
    target.mDateTv = Utils.castView(view, R.id.date_tv, "field 'mDateTv'", TextView.class);
    dateView = view;
    // The debouncing listener ignores further clicks until the previous click's re-enable step has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason_tv, "field 'mReasonTv' and method 'onViewClicked'");
    target.mReasonTv = Utils.castView(view, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mZhlxTv = Utils.findRequiredViewAsType(source, R.id.zhlx_tv, "field 'mZhlxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mSfzEdit = null;
    target.mPhoneEdit = null;
    target.mHouseTypeTv = null;
    target.mAddressEdit = null;
    target.mDateTv = null;
    target.mReasonTv = null;
    target.mZhlxTv = null;
    target.mCommitBtn = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the fragment.
    dateView.setOnClickListener(null);
    dateView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
