/*
 * Connects FeedbackFragment's view fields to views found by id in the source hierarchy. It sends
 * clicks on the project text and the commit button to target.onViewClicked, which switches on the
 * view id. Every lookup is required and throws when an id is missing or the view has the wrong
 * type. unbind undoes all of this and can run only once.
 */
package com.zaldenix.rent.biz.function;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ZJEditText;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept so unbind can still remove this view's listener after the target's fields have been
   * cleared.
   */
  private View projectTvView;

  private View commitBtnView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEtSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'mEtSubject'", ZJEditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ZJEditText.class);
    // project_tv is both a field and a click source, so it is looked up once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.project_tv, "field 'mProjectTv' and method 'onViewClicked'");
    target.mProjectTv = Utils.castView(view, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    projectTvView = view;
    // A debouncing listener ignores a second click that comes before the debounce resets, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", ZJEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", ZJEditText.class);
    // The commit button has no field on the target. Only this reference and its listener are kept.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mEtSubject = null;
    target.mEtContent = null;
    target.mProjectTv = null;
    target.mAddressEdit = null;
    target.mPhoneEdit = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    projectTvView.setOnClickListener(null);
    projectTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
