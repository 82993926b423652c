/*
 * Binds DcdlFragment's six TextView fields to the views in its layout by id, and clears them again
 * on unbind so the fragment keeps no view references.
 */
package com.zaldenix.rent.biz.znms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class DcdlFragment_ViewBinding implements Unbinder {
  private DcdlFragment target;

  /**
   * Each lookup fails with an exception if the view is absent from source or is not a TextView.
   */
  public DcdlFragment_ViewBinding(DcdlFragment target, View source) {
    this.target = target;

    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mDlTv = Utils.findRequiredViewAsType(source, R.id.dl_tv, "field 'mDlTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'mIdTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DcdlFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mDlTv = null;
    target.mDesTv = null;
    target.mNameTv = null;
    target.mIdTv = null;
    target.mAddressTv = null;
  }
}
