/*
 * ButterKnife binding for BzjConfirmFragment: the constructor looks up the checkbox and the
 * confirm button and routes button clicks to onViewClicked. unbind releases both.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class BzjConfirmFragment_ViewBinding implements Unbinder {
  private BzjConfirmFragment target;

  private View view2131296480;

  @UiThread
  public BzjConfirmFragment_ViewBinding(final BzjConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.mConfirmCb = Utils.findRequiredViewAsType(source, R.id.confirm_cb, "field 'mConfirmCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296480 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's field be cleared after this.target is nulled; calling
    // unbind a second time throws.
    BzjConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmCb = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
