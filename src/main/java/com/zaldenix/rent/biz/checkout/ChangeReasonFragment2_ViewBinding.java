/*
 * Binds ChangeReasonFragment2's two checkboxes, six entry fields and two panels into its fields.
 * It sends clicks on both checkboxes and the commit button to the fragment's onViewClicked. The
 * constructor does the required lookups. It stores the three clickable views so that unbind can
 * strip their listeners after nulling the fragment's fields. unbind may run only once.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ChangeReasonFragment2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that the bindings were cleared.
   */
  private ChangeReasonFragment2 target;

  private View checkbox1View;

  private View checkbox2View;

  private View commitBtnView;

  /**
   * Any missing id or mismatched view type throws during construction. check_ll2 must be a
   * TextView and check_ll1 a LinearLayout to match the fields.
   */
  public ChangeReasonFragment2_ViewBinding(final ChangeReasonFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'mCheckbox1' and method 'onViewClicked'");
    target.mCheckbox1 = Utils.castView(view, R.id.checkbox1, "field 'mCheckbox1'", AppCompatCheckBox.class);
    checkbox1View = view;
    // Debounced listener: a rapid second tap is dropped, and the captured target stays reachable
    // from the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'mCheckbox2' and method 'onViewClicked'");
    target.mCheckbox2 = Utils.castView(view, R.id.checkbox2, "field 'mCheckbox2'", AppCompatCheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups do not depend on each other, so their order does not need to follow the
    // fragment's field declarations.
    target.mCheckLl2 = Utils.findRequiredViewAsType(source, R.id.check_ll2, "field 'mCheckLl2'", TextView.class);
    target.mNameEdit1 = Utils.findRequiredViewAsType(source, R.id.name_edit1, "field 'mNameEdit1'", EditText.class);
    target.mLocationEdit1 = Utils.findRequiredViewAsType(source, R.id.location_edit1, "field 'mLocationEdit1'", EditText.class);
    target.mLevelEdit1 = Utils.findRequiredViewAsType(source, R.id.level_edit1, "field 'mLevelEdit1'", EditText.class);
    target.mNameEdit2 = Utils.findRequiredViewAsType(source, R.id.name_edit2, "field 'mNameEdit2'", EditText.class);
    target.mLocationEdit2 = Utils.findRequiredViewAsType(source, R.id.location_edit2, "field 'mLocationEdit2'", EditText.class);
    target.mLevelEdit2 = Utils.findRequiredViewAsType(source, R.id.level_edit2, "field 'mLevelEdit2'", EditText.class);
    target.mCheckLl1 = Utils.findRequiredViewAsType(source, R.id.check_ll1, "field 'mCheckLl1'", LinearLayout.class);
    // The commit button is bound for its click only; the fragment keeps no field for it.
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
    ChangeReasonFragment2 target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
    target.mCheckLl2 = null;
    target.mNameEdit1 = null;
    target.mLocationEdit1 = null;
    target.mLevelEdit1 = null;
    target.mNameEdit2 = null;
    target.mLocationEdit2 = null;
    target.mLevelEdit2 = null;
    target.mCheckLl1 = null;

    // Removing the listeners cuts the link these views held to the fragment through the captured
    // target.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
