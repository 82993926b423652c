/*
 * Binds the fragment's mRecyclerView field to the view with id recyclerView in the given layout,
 * and clears the field again on unbind.
 */
package com.zaldenix.rent.biz.zyfw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZyfwNotesFragment_ViewBinding implements Unbinder {
  private ZyfwNotesFragment target;

  public ZyfwNotesFragment_ViewBinding(ZyfwNotesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZyfwNotesFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
