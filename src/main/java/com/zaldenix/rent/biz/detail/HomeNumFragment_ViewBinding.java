package com.zaldenix.rent.biz.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

/**
 * Looks up HomeNumFragment's tab and content RecyclerViews in the inflated view and assigns them
 * to its fields. unbind nulls both fields and forgets the fragment, and a second unbind throws
 * IllegalStateException.
 */
public class HomeNumFragment_ViewBinding implements Unbinder {
  private HomeNumFragment target;

  @UiThread
  public HomeNumFragment_ViewBinding(HomeNumFragment target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, during binding, instead of later when it is used.
    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'mTabRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRecyclerView = null;
    target.mContentRecyclerView = null;
  }
}
