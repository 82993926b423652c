/*
 * Binds HomeTab3Fragment's view fields to views found under the given source root and routes
 * clicks on the search icon and the search_ll row to the fragment's onViewClicked. unbind later
 * clears both the fields and those listeners. The constructor runs on the UI thread once per
 * inflated view, and unbind may be called only once per binding.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.DropDownMenu;

public class HomeTab3Fragment_ViewBinding implements Unbinder {
  private HomeTab3Fragment target;

  /**
   * Holds the clickable views apart from the target's fields, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View ivSearchView;

  private View searchLlView;

  @UiThread
  public HomeTab3Fragment_ViewBinding(final HomeTab3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in the message, so a layout without iv_search fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'mSearchLl' and method 'onViewClicked'");
    target.mSearchLl = Utils.castView(view, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeSearchLl = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'mHomeSearchLl'", LinearLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    target.home_search_backtv = Utils.findRequiredViewAsType(source, R.id.home_search_ll_backtv, "field 'home_search_backtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTab3Fragment target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mSearchLl = null;
    target.mHomeSearchLl = null;
    target.mDropDownMenu = null;
    target.mSearchTv = null;
    target.home_search_backtv = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
