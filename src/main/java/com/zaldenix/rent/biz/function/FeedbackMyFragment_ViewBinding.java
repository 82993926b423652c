/*
 * Binds FeedbackMyFragment's recycler view by id and clears it on unbind. A second unbind call
 * throws.
 */
package com.zaldenix.rent.biz.function;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class FeedbackMyFragment_ViewBinding implements Unbinder {
  private FeedbackMyFragment target;

  public FeedbackMyFragment_ViewBinding(FeedbackMyFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with a view of the wrong type, fails
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
