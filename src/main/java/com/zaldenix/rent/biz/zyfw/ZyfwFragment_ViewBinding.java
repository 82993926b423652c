/*
 * Wires ZyfwFragment's fields and click handling to the layout, and undoes this on unbind. The
 * constructor looks up each view by id and fails with a message naming the field if one is missing
 * or of the wrong type. It attaches a debouncing listener to each of the five clickable views,
 * forwarding to onViewClicked, which tells them apart by id. The clickable views are also kept in
 * fields here, so unbind can remove their listeners after clearing the fragment's references.
 */
package com.zaldenix.rent.biz.zyfw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZyfwFragment_ViewBinding implements Unbinder {
  private ZyfwFragment target;

  /**
   * Held only so unbind can detach the listeners. commit_btn has no field in the fragment, so
   * mCommitView is its only reference here.
   */
  private View mDateView;
  private View mProjectView;
  private View mTypeView;
  private View mServiceView;
  private View mCommitView;

  public ZyfwFragment_ViewBinding(final ZyfwFragment target, View source) {
    this.target = target;

    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    View view;
    // Looked up as a plain View first because the same view serves as both a field and a click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'mDateTv' and method 'onViewClicked'");
    target.mDateTv = Utils.castView(view, R.id.date_tv, "field 'mDateTv'", TextView.class);
    mDateView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, which damps
    // double taps on the pickers and the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_tv, "field 'mProjectTv' and method 'onViewClicked'");
    target.mProjectTv = Utils.castView(view, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    mProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    mTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content field and, below, the content row are bound as fields only, with no click
    // handler.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", TextView.class);
    mServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    // The commit button is not a fragment field; it only gets a listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZyfwFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mDateTv = null;
    target.mProjectTv = null;
    target.mTypeTv = null;
    target.mContentEdit = null;
    target.mServiceTv = null;
    target.mContentLl = null;

    // Listeners are removed so the views no longer reach the fragment through their click
    // handlers.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mProjectView.setOnClickListener(null);
    mProjectView = null;
    mTypeView.setOnClickListener(null);
    mTypeView = null;
    mServiceView.setOnClickListener(null);
    mServiceView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
