/*
 * Sets the fragment's RecyclerView field from the inflated view at construction and sets it back
 * to null on unbind. The stored target is cleared on the first unbind, so a second unbind throws.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class MoreInfoFragment_ViewBinding implements Unbinder {
  private MoreInfoFragment target;

  public MoreInfoFragment_ViewBinding(MoreInfoFragment target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id fails here instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
