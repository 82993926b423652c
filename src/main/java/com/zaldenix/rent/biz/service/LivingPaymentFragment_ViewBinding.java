/*
 * ButterKnife binding for LivingPaymentFragment. The constructor finds the eight click targets in
 * the inflated layout and routes each click to target.onViewClicked. unbind removes those
 * listeners and drops every reference. A binding can be unbound only once.
 */
package com.zaldenix.rent.biz.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class LivingPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private LivingPaymentFragment target;

  /**
   * Each numbered field keeps one bound view so unbind can detach its listener later. The pairing
   * between each field and its R.id is set in the constructor.
   */
  private View view2131231237;

  private View view2131231005;

  private View view2131231039;

  private View view2131231093;

  private View view2131231200;

  private View view2131231211;

  private View view2131231364;

  private View view2131231649;

  @UiThread
  public LivingPaymentFragment_ViewBinding(final LivingPaymentFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup, and the view is stored in its field before the listener
    // is attached.
    View view;
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.water_ll, "method 'onViewClicked'");
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electricity_ll, "method 'onViewClicked'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_ll, "method 'onViewClicked'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_ll, "method 'onViewClicked'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "method 'onViewClicked'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_tv, "method 'onViewClicked'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_tv, "method 'onViewClicked'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv, "method 'onViewClicked'");
    view2131231364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind hits this check and throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the link from the view to the anonymous class, which captures
    // target. Each field is then nulled so the binding keeps no views.
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
  }
}
