/*
 * Connects ZlbaFragment's fields and clicks to the inflated layout. The constructor looks up each
 * view by id, assigns the fields, and routes clicks on the two card images and the commit button
 * to onViewClicked. It keeps references to those three views so unbind can detach their listeners
 * as well as null the fragment's fields.
 */
package com.zaldenix.rent.biz.zlba;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZlbaFragment_ViewBinding implements Unbinder {
  private ZlbaFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the two
   * fields below.
   */
  private View frontImgView;

  private View backImgView;

  private View commitBtnView;

  public ZlbaFragment_ViewBinding(ZlbaFragment target, View source) {
    this.target = target;

    View view;
    target.mXmEdit = Utils.findRequiredViewAsType(source, R.id.xm_edit, "field 'mXmEdit'", EditText.class);
    target.mZjhmEdit = Utils.findRequiredViewAsType(source, R.id.zjhm_edit, "field 'mZjhmEdit'", EditText.class);
    // findRequiredView throws with this description if the id is absent. castView then checks the
    // type separately, so the same view can both fill a field and take a click listener.
    view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onViewClicked'");
    target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
    frontImgView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset is posted,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The commit button has no field, only a click listener, so it is looked up without a cast.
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
    ZlbaFragment target = this.target;
    // The target is cleared first, so a second call throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXmEdit = null;
    target.mZjhmEdit = null;
    target.mFrontImg = null;
    target.mBackImg = null;
    target.mRecyclerView = null;

    frontImgView.setOnClickListener(null);
    frontImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
