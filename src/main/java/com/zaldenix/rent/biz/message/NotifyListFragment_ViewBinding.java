/*
 * Binds the fragment's RecyclerView from the source view and clears it on unbind; a second unbind
 * throws because target is already null.
 */
package com.zaldenix.rent.biz.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class NotifyListFragment_ViewBinding implements Unbinder {
  private NotifyListFragment target;

  public NotifyListFragment_ViewBinding(NotifyListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotifyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
