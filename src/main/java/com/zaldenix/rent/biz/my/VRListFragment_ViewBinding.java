/*
 * Sets VRListFragment's mRecyclerView from the bound layout's recyclerView view, and clears the
 * field again when unbound.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class VRListFragment_ViewBinding implements Unbinder {
  private VRListFragment target;

  public VRListFragment_ViewBinding(VRListFragment target, View source) {
    this.target = target;

    // Raises an exception if the view is absent or is not a RecyclerView, instead of assigning
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VRListFragment target = this.target;
    // A repeated unbind is rejected, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
