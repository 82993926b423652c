/*
 * Wires the complete button of a RealNameCompleteFragment to its onViewClicked method through a
 * debouncing click listener, and undoes that wiring when unbind is called.
 */
package com.zaldenix.rent.biz.real;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RealNameCompleteFragment_ViewBinding implements Unbinder {
  private RealNameCompleteFragment target;

  private View view7f0900dd;

  public RealNameCompleteFragment_ViewBinding(final RealNameCompleteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onViewClicked'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the button's reference to the listener, which holds the
    // fragment.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
