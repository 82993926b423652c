/*
 * Binds the list fragment's RecyclerView by id and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.zaldenix.rent.biz.function;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RepairNotesFragment_ViewBinding implements Unbinder {
  private RepairNotesFragment target;

  public RepairNotesFragment_ViewBinding(RepairNotesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
