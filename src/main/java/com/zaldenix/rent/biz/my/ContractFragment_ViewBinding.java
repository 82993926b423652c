/*
 * Looks up the tab layout and the view pager by id in the inflated view and assigns them to the
 * fragment's fields. The lookup throws if either view is missing or has the wrong type. unbind
 * nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.rent.R;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
