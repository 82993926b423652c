/*
 * Binds the tab layout and view pager of AllPayOrderFragment from its inflated layout, and clears
 * both on unbind.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.rent.R;

public class AllPayOrderFragment_ViewBinding implements Unbinder {
  private AllPayOrderFragment target;

  /**
   * findRequiredViewAsType throws if either id is missing from source or if the view found is not
   * of the stated type.
   */
  public AllPayOrderFragment_ViewBinding(AllPayOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllPayOrderFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
