/*
 * ButterKnife binding that sends debounced clicks on the confirm button to
 * CheckConfirmFragment.onViewClicked and removes that listener in unbind.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CheckConfirmFragment_ViewBinding implements Unbinder {
  private CheckConfirmFragment target;

  private View view2131296480;

  @UiThread
  public CheckConfirmFragment_ViewBinding(final CheckConfirmFragment target, View source) {
    this.target = target;

    View view;
    // The button must exist in the layout, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
