/*
 * Connects SelectTypeFragment to its layout. The constructor looks up the three option views by id
 * in the given root view, keeps each in its own field and routes their clicks through a debouncing
 * listener to the fragment's onViewClicked. unbind() detaches those listeners and drops every
 * reference, so the views no longer hold the fragment.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
  private SelectTypeFragment target;

  private View view21cd;

  private View view20bc;

  private View view20fb;

  @UiThread
  public SelectTypeFragment_ViewBinding(final SelectTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and names the click method in its
    // message.
    view = Utils.findRequiredView(source, R.id.policy_sv, "method 'onViewClicked'");
    view21cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_sv, "method 'onViewClicked'");
    view20bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_sv, "method 'onViewClicked'");
    view20fb = view;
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
    // A second unbind call fails here instead of reaching the already-null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view21cd.setOnClickListener(null);
    view21cd = null;
    view20bc.setOnClickListener(null);
    view20bc = null;
    view20fb.setOnClickListener(null);
    view20fb = null;
  }
}
