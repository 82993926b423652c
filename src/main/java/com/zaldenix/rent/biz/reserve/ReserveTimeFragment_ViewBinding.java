/*
 * Connects ReserveTimeFragment to its layout. The constructor fills the fragment's nine view
 * fields by id and type, then attaches debouncing click listeners to the two time rows and the
 * submit button, all of which call onViewClicked. unbind() reverses both steps, and it may only be
 * called once.
 */
package com.zaldenix.rent.biz.reserve;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ReserveTimeFragment_ViewBinding implements Unbinder {
  private ReserveTimeFragment target;

  private View view2170;

  private View view20dd;

  private View view1fc9;

  @UiThread
  public ReserveTimeFragment_ViewBinding(final ReserveTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view is not of the requested class,
    // so a layout change shows up at bind time and not later as a null or a failed cast.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCardIdTv = Utils.findRequiredViewAsType(source, R.id.cardId_tv, "field 'mCardIdTv'", TextView.class);
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    target.mTypeEdit = Utils.findRequiredViewAsType(source, R.id.type_edit, "field 'mTypeEdit'", EditText.class);
    target.mReserveTimeTv = Utils.findRequiredViewAsType(source, R.id.reserve_time_tv, "field 'mReserveTimeTv'", TextView.class);
    target.mHopeEdit = Utils.findRequiredViewAsType(source, R.id.hope_edit, "field 'mHopeEdit'", EditText.class);
    target.mHopeTimeTv = Utils.findRequiredViewAsType(source, R.id.hope_time_tv, "field 'mHopeTimeTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reserve_ll, "method 'onViewClicked'");
    view2170 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // finished handling the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hope_ll, "method 'onViewClicked'");
    view20dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view1fc9 = view;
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
    // Copying target into a local lets the field be cleared first while the local is still used to
    // null the fragment's view fields.
    ReserveTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mCardIdTv = null;
    target.mProjectTv = null;
    target.mTypeEdit = null;
    target.mReserveTimeTv = null;
    target.mHopeEdit = null;
    target.mHopeTimeTv = null;
    target.mRootLl = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding the
    // fragment reachable.
    view2170.setOnClickListener(null);
    view2170 = null;
    view20dd.setOnClickListener(null);
    view20dd = null;
    view1fc9.setOnClickListener(null);
    view1fc9 = null;
  }
}
