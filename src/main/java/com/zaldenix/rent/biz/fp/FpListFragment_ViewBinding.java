/*
 * Binds FpListFragment's list, select-all checkbox and payment label to the inflated layout, and
 * routes clicks on the checkbox and next_btn to onViewClicked. Each lookup fails at bind time if
 * its id is missing. The two clickable views are kept so that unbind can detach their listeners
 * after clearing the fragment's fields, and unbind throws if it is called a second time.
 */
package com.zaldenix.rent.biz.fp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class FpListFragment_ViewBinding implements Unbinder {
  private FpListFragment target;

  private View checkboxView;

  private View nextBtnView;

  public FpListFragment_ViewBinding(final FpListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    checkboxView = view;
    // Clicks pass through DebouncingOnClickListener, so a repeated tap that arrives while the
    // previous one is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
    // next_btn has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FpListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCheckbox = null;
    target.mPaymentTv = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
