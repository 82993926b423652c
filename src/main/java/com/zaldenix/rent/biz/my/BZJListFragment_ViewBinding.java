/*
 * Binds the fragment's mRecyclerView to the view with id recyclerView in the inflated layout, and
 * throws if that view is absent or is not a RecyclerView. unbind clears the field again, and a
 * second call throws.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class BZJListFragment_ViewBinding implements Unbinder {
  private BZJListFragment target;

  public BZJListFragment_ViewBinding(BZJListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BZJListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
