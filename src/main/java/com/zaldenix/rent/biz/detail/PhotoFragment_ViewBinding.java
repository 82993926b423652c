/*
 * Fills the photo fragment's indicator and pager fields from its layout and clears them on unbind;
 * a missing or wrongly typed view makes the lookup throw.
 */
package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.PhotoViewPager;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.mIndicateTv = Utils.findRequiredViewAsType(source, R.id.indicate_tv, "field 'mIndicateTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicateTv = null;
    target.mViewPager = null;
  }
}
