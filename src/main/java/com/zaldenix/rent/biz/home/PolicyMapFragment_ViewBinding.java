/*
 * Binds the fragment's map view from the inflated layout and clears it on unbind. A second unbind
 * throws.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaldenix.rent.R;

public class PolicyMapFragment_ViewBinding implements Unbinder {
  private PolicyMapFragment target;

  public PolicyMapFragment_ViewBinding(PolicyMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PolicyMapFragment target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
