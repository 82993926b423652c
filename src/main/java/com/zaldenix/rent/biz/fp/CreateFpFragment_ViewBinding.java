/*
 * Connects CreateFpFragment's annotated fields and click handler to views in the inflated layout,
 * and later disconnects them. The constructor looks up each view by id, casts it to the field's
 * type and assigns it on the target. The three clickable views get listeners that forward to
 * onViewClicked, and they are also kept here so unbind can remove those listeners. unbind may run
 * only once per instance.
 */
package com.zaldenix.rent.biz.fp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CreateFpFragment_ViewBinding implements Unbinder {
  private CreateFpFragment target;

  private View qyCheckView;

  private View grCheckView;

  private View commitBtnView;

  public CreateFpFragment_ViewBinding(final CreateFpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and its message names the field and
    // method, so a missing view fails at bind time instead of showing up later as a null.
    view = Utils.findRequiredView(source, R.id.qy_check, "field 'mQyCheck' and method 'onViewClicked'");
    target.mQyCheck = Utils.castView(view, R.id.qy_check, "field 'mQyCheck'", AppCompatCheckBox.class);
    qyCheckView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gr_check, "field 'mGrCheck' and method 'onViewClicked'");
    target.mGrCheck = Utils.castView(view, R.id.gr_check, "field 'mGrCheck'", AppCompatCheckBox.class);
    grCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGsmcEdit = Utils.findRequiredViewAsType(source, R.id.gsmc_tv, "field 'mGsmcEdit'", EditText.class);
    target.mGsshEdit = Utils.findRequiredViewAsType(source, R.id.gssh_tv, "field 'mGsshEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'mEmailEdit'", EditText.class);
    target.mJeTv = Utils.findRequiredViewAsType(source, R.id.je_tv, "field 'mJeTv'", TextView.class);
    target.mShLl = Utils.findRequiredViewAsType(source, R.id.sh_ll, "field 'mShLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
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
    CreateFpFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQyCheck = null;
    target.mGrCheck = null;
    target.mGsmcEdit = null;
    target.mGsshEdit = null;
    target.mEmailEdit = null;
    target.mJeTv = null;
    target.mShLl = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields have
    // just been nulled.
    qyCheckView.setOnClickListener(null);
    qyCheckView = null;
    grCheckView.setOnClickListener(null);
    grCheckView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
