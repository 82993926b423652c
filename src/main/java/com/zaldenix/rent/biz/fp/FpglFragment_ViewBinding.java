/*
 * Attaches click handlers to FpglFragment's three entry views, each forwarding to its onClick, and
 * detaches them on unbind. No fields on the fragment are bound, so unbind only needs to clear
 * target, which makes a second call throw, and then remove the stored listeners.
 */
package com.zaldenix.rent.biz.fp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class FpglFragment_ViewBinding implements Unbinder {
  private FpglFragment target;

  private View bzjView;

  private View zjView;

  private View listView;

  public FpglFragment_ViewBinding(final FpglFragment target, View source) {
    this.target = target;

    View view;
    // The message passed to findRequiredView names the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.bzj_sv, "method 'onClick'");
    bzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_sv, "method 'onClick'");
    zjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_sv, "method 'onClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bzjView.setOnClickListener(null);
    bzjView = null;
    zjView.setOnClickListener(null);
    zjView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
