/*
 * Assigns FpHistoryFragment's RecyclerView field from the layout when constructed and clears it on
 * unbind. A missing recyclerView id fails at bind time, and a second unbind throws.
 */
package com.zaldenix.rent.biz.fp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class FpHistoryFragment_ViewBinding implements Unbinder {
  private FpHistoryFragment target;

  public FpHistoryFragment_ViewBinding(FpHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FpHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
