/*
 * Wires PayCompleteFragment to its layout: the amount and order number text views go into the
 * fragment's fields. The OK button gets a debounced listener that calls the no-argument
 * onViewClicked, ignoring which view was tapped.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class PayCompleteFragment_ViewBinding implements Unbinder {
  private PayCompleteFragment target;

  private View view7f0c00a6;

  public PayCompleteFragment_ViewBinding(final PayCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    view7f0c00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayCompleteFragment target = this.target;
    // unbind may run only once; target doubles as the already-cleared flag, and the OK listener is
    // detached so the button no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentTv = null;
    target.mOrderTv = null;

    view7f0c00a6.setOnClickListener(null);
    view7f0c00a6 = null;
  }
}
