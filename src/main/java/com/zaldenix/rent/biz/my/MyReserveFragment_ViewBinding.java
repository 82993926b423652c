/*
 * Binds MyReserveFragment's five view fields from the inflated layout and sends taps on the retry
 * text to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * and throws if called a second time, so the fragment must not use its bound views after
 * unbinding.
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

public class MyReserveFragment_ViewBinding implements Unbinder {
  private MyReserveFragment target;

  /**
   * Holds the retry view so unbind can remove its click listener.
   */
  private View view7f08024b;

  @UiThread
  public MyReserveFragment_ViewBinding(final MyReserveFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw with the field name in the message, so
    // the layout and the fields must stay in step.
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onViewClicked'");
    target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
    view7f08024b = view;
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
    MyReserveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTv = null;
    target.mRecyclerView = null;
    target.mRetryTv = null;
    target.mProgressBar = null;
    target.mRootLl = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment, which it
    // holds through target.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
