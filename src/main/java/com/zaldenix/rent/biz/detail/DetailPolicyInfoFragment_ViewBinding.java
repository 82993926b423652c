package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseListFragment_ViewBinding;

/**
 * Connects DetailPolicyInfoFragment's two text fields and its query button to the inflated view
 * after the base list bindings, and routes debounced button clicks to the fragment's onClick. On
 * unbind it clears those references and the listener before handing off to the base unbind, and it
 * fails if called twice.
 */
public class DetailPolicyInfoFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DetailPolicyInfoFragment target;

  private View btnInfoQueryView;

  @UiThread
  public DetailPolicyInfoFragment_ViewBinding(final DetailPolicyInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.et_roomnumber, "field 'etRoomNumber'", EditText.class);
    // The button view is kept separately so unbind can remove its listener after the fragment
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_info_query, "field 'btnInfoQuery' and method 'onClick'");
    target.btnInfoQuery = Utils.castView(view, R.id.btn_info_query, "field 'btnInfoQuery'", Button.class);
    btnInfoQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailPolicyInfoFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFloor = null;
    target.etRoomNumber = null;
    target.btnInfoQuery = null;

    btnInfoQueryView.setOnClickListener(null);
    btnInfoQueryView = null;

    // This class's bindings are released before the base ones.
    super.unbind();
  }
}
