/*
 * Binds the fragment's mRecyclerView to the recyclerView id in the inflated layout and fails at
 * bind time if that view is absent or not a RecyclerView. unbind nulls the field and refuses a
 * second call.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ContractListFragment_ViewBinding implements Unbinder {
  private ContractListFragment target;

  public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
