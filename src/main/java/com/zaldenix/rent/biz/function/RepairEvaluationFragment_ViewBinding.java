/*
 * Finds RepairEvaluationFragment's three checkboxes and its text field by id. It attaches
 * debounced click listeners to the three card views and the commit button. All four listeners call
 * target.onViewClicked, which tells them apart by view id. The card views are not fields on the
 * target and are kept here only so unbind can detach them. unbind clears the fields, removes the
 * listeners and drops the references, and a second call throws.
 */
package com.zaldenix.rent.biz.function;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RepairEvaluationFragment_ViewBinding implements Unbinder {
  private RepairEvaluationFragment target;

  /**
   * Kept only so unbind can remove this card's listener. The fragment itself never reads it.
   */
  private View position1CardView;

  private View position2CardView;

  private View position3CardView;

  private View commitBtnView;

  public RepairEvaluationFragment_ViewBinding(final RepairEvaluationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view's type does not match, so the
    // layout must provide all four views.
    target.mPosition1CheckBox = Utils.findRequiredViewAsType(source, R.id.position1_checkBox, "field 'mPosition1CheckBox'", AppCompatCheckBox.class);
    target.mPosition2CheckBox = Utils.findRequiredViewAsType(source, R.id.position2_checkBox, "field 'mPosition2CheckBox'", AppCompatCheckBox.class);
    target.mPosition3CheckBox = Utils.findRequiredViewAsType(source, R.id.position3_checkBox, "field 'mPosition3CheckBox'", AppCompatCheckBox.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.position1_cardView, "method 'onViewClicked'");
    position1CardView = view;
    // All four listeners forward to the same method, so adding a clickable view means adding its
    // id to that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.position2_cardView, "method 'onViewClicked'");
    position2CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.position3_cardView, "method 'onViewClicked'");
    position3CardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing here stops a fast double tap from calling the presenter's commit twice.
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
    RepairEvaluationFragment target = this.target;
    // The first unbind sets target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosition1CheckBox = null;
    target.mPosition2CheckBox = null;
    target.mPosition3CheckBox = null;
    target.mContentEdit = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // fragment.
    position1CardView.setOnClickListener(null);
    position1CardView = null;
    position2CardView.setOnClickListener(null);
    position2CardView = null;
    position3CardView.setOnClickListener(null);
    position3CardView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
