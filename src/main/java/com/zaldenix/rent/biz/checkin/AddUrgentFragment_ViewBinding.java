/*
 * Connects an AddUrgentFragment to its layout. The constructor looks up eight views by id and
 * stores each one in a field of the fragment. It also gives three of those views a debounced click
 * listener that passes every click to the fragment's onViewClicked. unbind undoes this by clearing
 * the fields and the listeners, and it can run only once per binding.
 */
package com.zaldenix.rent.biz.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AddUrgentFragment_ViewBinding implements Unbinder {
  private AddUrgentFragment target;

  /**
   * These hold the views that have click listeners, so unbind can remove them. xb_tv, add_btn and
   * delete_btn all share one handler, which tells them apart by view id.
   */
  private View xbClickView;
  private View addBtnClickView;
  private View deleteBtnClickView;

  public AddUrgentFragment_ViewBinding(final AddUrgentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or if the view is not of the expected
    // class. A layout change therefore fails here rather than later as a null field.
    target.mXmEdit = Utils.findRequiredViewAsType(source, R.id.xm_edit, "field 'mXmEdit'", EditText.class);
    target.mLxdhEdit = Utils.findRequiredViewAsType(source, R.id.lxdh_edit, "field 'mLxdhEdit'", EditText.class);
    target.mGxEdit = Utils.findRequiredViewAsType(source, R.id.gx_edit, "field 'mGxEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xb_tv, "field 'mXbTv' and method 'onViewClicked'");
    target.mXbTv = Utils.castView(view, R.id.xb_tv, "field 'mXbTv'", TextView.class);
    xbClickView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mZjhmEdit = Utils.findRequiredViewAsType(source, R.id.zjhm_edit, "field 'mZjhmEdit'", EditText.class);
    target.mZzEdit = Utils.findRequiredViewAsType(source, R.id.zz_edit, "field 'mZzEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onViewClicked'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    deleteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddUrgentFragment target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXmEdit = null;
    target.mLxdhEdit = null;
    target.mGxEdit = null;
    target.mXbTv = null;
    target.mZjhmEdit = null;
    target.mZzEdit = null;
    target.mAddBtn = null;
    target.mDeleteBtn = null;

    // Removing the listeners means the views stop holding the fragment through the anonymous
    // listener classes.
    xbClickView.setOnClickListener(null);
    xbClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    deleteBtnClickView.setOnClickListener(null);
    deleteBtnClickView = null;
  }
}
