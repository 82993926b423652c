/*
 * Fills the fragment's mRecyclerView from the layout's recyclerView view at construction; unbind
 * releases both the fragment and that view.
 */
package com.zaldenix.rent.biz.home1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class HomeInfo3Fragment_ViewBinding implements Unbinder {
  private HomeInfo3Fragment target;

  public HomeInfo3Fragment_ViewBinding(HomeInfo3Fragment target, View source) {
    this.target = target;

    // Throws instead of returning null when the id is absent or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeInfo3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first is what makes repeat unbind calls fail.
    this.target = null;

    target.mRecyclerView = null;
  }
}
