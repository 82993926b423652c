/*
 * Binds ChangeReasonFragment1's two checkboxes, two count fields and two detail panels into its
 * fields. It sends clicks on both checkboxes and the commit button to the fragment's
 * onViewClicked. The three clickable views are kept here so unbind can remove their listeners
 * after clearing the fragment's fields. unbind may be called only once.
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

public class ChangeReasonFragment1_ViewBinding implements Unbinder {
  private ChangeReasonFragment1 target;

  private View checkbox1View;

  private View checkbox2View;

  private View commitBtnView;

  /**
   * Each lookup is required and throws if the id is missing or the view has another type, so the
   * layout must match the field types. For example, check_ll2 must be a TextView.
   */
  public ChangeReasonFragment1_ViewBinding(final ChangeReasonFragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'mCheckbox1' and method 'onViewClicked'");
    target.mCheckbox1 = Utils.castView(view, R.id.checkbox1, "field 'mCheckbox1'", AppCompatCheckBox.class);
    checkbox1View = view;
    // Debounced, so a quick double tap calls onViewClicked once. The listener holds the fragment
    // until unbind removes it.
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
    target.mOriginEdit = Utils.findRequiredViewAsType(source, R.id.origin_edit, "field 'mOriginEdit'", EditText.class);
    target.mNowEdit = Utils.findRequiredViewAsType(source, R.id.now_edit, "field 'mNowEdit'", EditText.class);
    target.mCheckLl1 = Utils.findRequiredViewAsType(source, R.id.check_ll1, "field 'mCheckLl1'", LinearLayout.class);
    target.mCheckLl2 = Utils.findRequiredViewAsType(source, R.id.check_ll2, "field 'mCheckLl2'", TextView.class);
    // The commit button gets only a listener and no fragment field, since the fragment reads
    // nothing from it.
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
    ChangeReasonFragment1 target = this.target;
    // target was cleared by the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
    target.mOriginEdit = null;
    target.mNowEdit = null;
    target.mCheckLl1 = null;
    target.mCheckLl2 = null;

    // Detaching the listeners releases the fragment reference each anonymous listener captured.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
