/*
 * Wires PayInfoFragment to its layout: the recycler list and total text view go into the
 * fragment's fields. The pay button gets a debounced listener that passes the tapped view to
 * onViewClicked, which checks its id. The button reference is kept so unbind can detach the
 * listener.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class PayInfoFragment_ViewBinding implements Unbinder {
  private PayInfoFragment target;

  private View view7f0c0141;

  public PayInfoFragment_ViewBinding(final PayInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view7f0c0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayInfoFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPaymentTv = null;

    view7f0c0141.setOnClickListener(null);
    view7f0c0141 = null;
  }
}
