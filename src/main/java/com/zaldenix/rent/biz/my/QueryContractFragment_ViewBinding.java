/*
 * Fills QueryContractFragment's mRecyclerView from the bound layout's recyclerView view, and nulls
 * it out when the binding is released.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class QueryContractFragment_ViewBinding implements Unbinder {
  private QueryContractFragment target;

  public QueryContractFragment_ViewBinding(QueryContractFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or has the wrong type, so a mismatched layout is caught as
    // soon as it is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryContractFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
