/*
 * Binds the recycler view into ServiceTypeFragment and releases it on unbind.
 */
package com.zaldenix.rent.biz.zyfw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ServiceTypeFragment_ViewBinding implements Unbinder {
  private ServiceTypeFragment target;

  public ServiceTypeFragment_ViewBinding(ServiceTypeFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the layout has no recyclerView of that type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceTypeFragment target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
