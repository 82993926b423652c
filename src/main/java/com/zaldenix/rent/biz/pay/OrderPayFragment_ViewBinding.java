/*
 * Wires OrderPayFragment to its layout: the recycler list and amount text go into the fragment's
 * fields. The pay and cancel buttons both get a listener that calls onViewClicked with the tapped
 * view, and onViewClicked tells them apart by id. References to both buttons are kept so unbind
 * can detach their listeners.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  private View view7f0c0141;
  private View view7f0c0039;

  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view7f0c0141 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view7f0c0039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPaymentTv = null;

    view7f0c0141.setOnClickListener(null);
    view7f0c0141 = null;
    view7f0c0039.setOnClickListener(null);
    view7f0c0039 = null;
  }
}
