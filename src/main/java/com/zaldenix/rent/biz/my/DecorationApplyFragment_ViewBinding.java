/*
 * Connects DecorationApplyFragment's annotated fields to views in the inflated layout, routes taps
 * on the retry text to onViewClicked, and undoes all of it in unbind. The constructor must run
 * before the fragment touches any bound field, and unbind may run only once.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class DecorationApplyFragment_ViewBinding implements Unbinder {
  private DecorationApplyFragment target;

  /**
   * Kept so unbind can detach the click listener from the retry view after the fragment's fields
   * are cleared.
   */
  private View view7f08024b;

  @UiThread
  public DecorationApplyFragment_ViewBinding(final DecorationApplyFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if the layout lacks that id or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onViewClicked'");
    target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
    view7f08024b = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationApplyFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRetryTv = null;
    target.mProgressBar = null;
    target.mRootLl = null;

    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
