/*
 * Binds the repair form's views to RepairFragment's fields and routes clicks on the project, type,
 * company and date texts and the commit button to onViewClicked. The constructor looks up each
 * view by id, failing when a view is absent or of the wrong type. It keeps the clickable views so
 * unbind can detach their listeners. unbind nulls the target's fields and the kept views, and a
 * second call throws.
 */
package com.zaldenix.rent.biz.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RepairFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private RepairFragment target;

  /**
   * These view references are kept only so unbind can remove the click listeners set here.
   */
  private View projectTvView;
  private View typeTvView;
  private View companyTvView;
  private View dateTvView;
  private View commitBtnView;

  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", EditText.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.project_tv, "field 'mProjectTv' and method 'onViewClicked'");
    target.mProjectTv = Utils.castView(view, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    projectTvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_tv, "field 'mCompanyTv' and method 'onViewClicked'");
    target.mCompanyTv = Utils.castView(view, R.id.company_tv, "field 'mCompanyTv'", TextView.class);
    companyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'mDateTv' and method 'onViewClicked'");
    target.mDateTv = Utils.castView(view, R.id.date_tv, "field 'mDateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddDesTv = Utils.findRequiredViewAsType(source, R.id.addDes_tv, "field 'mAddDesTv'", TextView.class);
    target.mCzrzjhEdit = Utils.findRequiredViewAsType(source, R.id.czrzjh_edit, "field 'mCzrzjhEdit'", EditText.class);
    target.mCzrxmEdit = Utils.findRequiredViewAsType(source, R.id.czrxm_edit, "field 'mCzrxmEdit'", EditText.class);
    // The commit button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    // Calling unbind a second time fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mAddressEdit = null;
    target.mContentEdit = null;
    target.mRecyclerView = null;
    target.mProjectTv = null;
    target.mTypeTv = null;
    target.mCompanyTv = null;
    target.mDateTv = null;
    target.mAddDesTv = null;
    target.mCzrzjhEdit = null;
    target.mCzrxmEdit = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    projectTvView.setOnClickListener(null);
    projectTvView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    companyTvView.setOnClickListener(null);
    companyTvView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
