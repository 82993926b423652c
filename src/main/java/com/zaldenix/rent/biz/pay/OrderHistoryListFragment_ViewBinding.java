/*
 * Connects OrderHistoryListFragment to its layout: the constructor looks up the recyclerView view
 * in source and stores it in the fragment's field, and unbind releases it again.
 * findRequiredViewAsType throws if that view is missing or of another type.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class OrderHistoryListFragment_ViewBinding implements Unbinder {
  private OrderHistoryListFragment target;

  public OrderHistoryListFragment_ViewBinding(OrderHistoryListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
