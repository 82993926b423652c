/*
 * ButterKnife binding for SignWaitFragment. The constructor assigns nine view fields and attaches
 * debounced click listeners on retry_tv and next_btn, both routed to onViewClicked. unbind nulls
 * the fields and listeners and throws if called twice.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class SignWaitFragment_ViewBinding implements Unbinder {
  private SignWaitFragment target;

  /**
   * These two fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131231204;

  private View view2131231307;

  @UiThread
  public SignWaitFragment_ViewBinding(final SignWaitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRoomTv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'mRoomTv'", TextView.class);
    target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    // retry_tv is both a field and a click target, so it is looked up once. castView then checks
    // its type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onViewClicked'");
    target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fragment's fields can still be cleared after this.target is set
    // to null.
    SignWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusTv = null;
    target.mDesTv = null;
    target.mNameTv = null;
    target.mRoomTv = null;
    target.mRentTv = null;
    target.mAddressTv = null;
    target.mRetryTv = null;
    target.mProgressBar = null;
    target.mRootLl = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // fragment.
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
  }
}
