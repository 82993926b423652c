/*
 * Binds KgmjlFragment's RecyclerView field to the layout view with id recyclerView, and nulls it
 * on unbind.
 */
package com.zaldenix.rent.biz.znms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class KgmjlFragment_ViewBinding implements Unbinder {
  private KgmjlFragment target;

  public KgmjlFragment_ViewBinding(KgmjlFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KgmjlFragment target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
