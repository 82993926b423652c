/*
 * Binds the OK button of PayFailFragment to its onViewClicked through a debounced listener; the
 * fragment has no bound fields, so unbind only detaches that listener and clears the stored
 * button.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class PayFailFragment_ViewBinding implements Unbinder {
  private PayFailFragment target;

  private View view7f0c00a6;

  public PayFailFragment_ViewBinding(final PayFailFragment target, View source) {
    this.target = target;

    View view;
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
    PayFailFragment target = this.target;
    // target marks whether unbind has already run; a second call throws instead of touching a
    // cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0c00a6.setOnClickListener(null);
    view7f0c00a6 = null;
  }
}
