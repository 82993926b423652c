package com.zaldenix.rent.biz.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

/**
 * Wires the pay button of PayFragment to onViewClicked through a debounced listener, and on unbind
 * drops the fragment reference and detaches the listener.
 */
public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  private View payBtnView;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // The fragment has no field for the button; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
