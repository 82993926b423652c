/*
 * ButterKnife binding that wires the complete and look buttons of CheckCompleteFragment to its
 * onViewClicked, which tells them apart by view ID; no fields are bound.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CheckCompleteFragment_ViewBinding implements Unbinder {
  private CheckCompleteFragment target;

  private View view2131296477;

  private View view2131296768;

  @UiThread
  public CheckCompleteFragment_ViewBinding(final CheckCompleteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the ID, so both buttons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_btn, "method 'onViewClicked'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the listeners are removed so the buttons no longer call into the
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
