/*
 * Binds HomeTab4Fragment's DropDownMenu field and routes debounced clicks on search_ll to the
 * fragment's onClick; unbind clears the field and the listener.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.DropDownMenu;

public class HomeTab4Fragment_ViewBinding implements Unbinder {
  private HomeTab4Fragment target;

  private View searchLlView;

  @UiThread
  public HomeTab4Fragment_ViewBinding(final HomeTab4Fragment target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // search_ll has no field in the fragment, so the view is kept only in searchLlView, which lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onClick'");
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTab4Fragment target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
