/*
 * Connects HomeTab2Fragment's two clickable views, enter_btn and map_img, to its onClick method
 * and removes that connection on unbind. The constructor finds each required view, stores it and
 * installs a debouncing listener that passes the tapped view on. unbind detaches both listeners
 * and releases the views.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class HomeTab2Fragment_ViewBinding implements Unbinder {
  private HomeTab2Fragment target;

  private View enterBtnView;

  private View mapImgView;

  /**
   * If either id is missing from source, findRequiredView throws IllegalStateException and the
   * constructor does not finish.
   */
  public HomeTab2Fragment_ViewBinding(final HomeTab2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter_btn, "method 'onClick'");
    enterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_img, "method 'onClick'");
    mapImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fragment fields are bound here, so target serves only as the already-cleared marker: a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the view's reference to the captured fragment before the
    // stored view itself is dropped.
    enterBtnView.setOnClickListener(null);
    enterBtnView = null;
    mapImgView.setOnClickListener(null);
    mapImgView = null;
  }
}
