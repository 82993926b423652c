/*
 * ButterKnife binding for the name field: on the UI thread the constructor assigns the et_name
 * EditText to etName, and unbind nulls both it and the target, so unbinding twice throws.
 */
package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class DetailBookFragment_ViewBinding implements Unbinder {
  private DetailBookFragment target;

  @UiThread
  public DetailBookFragment_ViewBinding(DetailBookFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  /**
   * Subclass bindings that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
  }
}
