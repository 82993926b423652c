/*
 * Connects BaHistoryFragment's five text fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and type, and unbind may run only once
 * for each binding.
 */
package com.zaldenix.rent.biz.zlba;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class BaHistoryFragment_ViewBinding implements Unbinder {
  private BaHistoryFragment target;

  public BaHistoryFragment_ViewBinding(BaHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the layout or the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mBaztTv = Utils.findRequiredViewAsType(source, R.id.bazt_tv, "field 'mBaztTv'", TextView.class);
    target.mBadzTv = Utils.findRequiredViewAsType(source, R.id.badz_tv, "field 'mBadzTv'", TextView.class);
    target.mShyjTv = Utils.findRequiredViewAsType(source, R.id.shyj_tv, "field 'mShyjTv'", TextView.class);
    target.mShsjTv = Utils.findRequiredViewAsType(source, R.id.shsj_tv, "field 'mShsjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaHistoryFragment target = this.target;
    // The target is nulled before the fields, so a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBaztTv = null;
    target.mBadzTv = null;
    target.mShyjTv = null;
    target.mShsjTv = null;
  }
}
