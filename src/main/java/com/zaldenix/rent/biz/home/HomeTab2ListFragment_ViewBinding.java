/*
 * Connects views in a HomeTab2ListFragment's layout to its fields and sends clicks on the map icon
 * and the search bar to the fragment's onClick. The constructor looks up each view in the given
 * source and throws if a required one is missing. unbind then clears those fields and listeners,
 * and it may run only once.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.DropDownMenu;

//公居房
public class HomeTab2ListFragment_ViewBinding implements Unbinder {
  private HomeTab2ListFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090205;

  private View view7f0902ec;

  public HomeTab2ListFragment_ViewBinding(final HomeTab2ListFragment target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.map_img, "field 'mMapImg' and method 'onClick'");
    target.mMapImg = Utils.castView(view, R.id.map_img, "field 'mMapImg'", ImageView.class);
    view7f090205 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.home_search_backtv = Utils.findRequiredViewAsType(source, R.id.home_search_ll_backtv, "field 'home_search_backtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onClick'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTab2ListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mMapImg = null;
    target.home_search_backtv = null;

    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
  }
}
