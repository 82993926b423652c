/*
 * Connects a TackInfoFragment to its form views and releases them on unbind. The constructor
 * stores each edit, each check group and the photo RecyclerView in the fragment's fields. The
 * commit button is not stored on the fragment; it only gets a click listener that forwards to
 * onViewClicked. That button is kept in commitView so unbind can detach the listener. unbind nulls
 * every bound field and fails if called a second time.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.SingleCheckGroup;
import com.zaldenix.rent.widget.ZJEditText;

public class TackInfoFragment_ViewBinding implements Unbinder {
  private TackInfoFragment target;

  private View commitView;

  public TackInfoFragment_ViewBinding(TackInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class, and the quoted text is used in that error message.
    target.mWxwtEdit = Utils.findRequiredViewAsType(source, R.id.wxwt_edit, "field 'mWxwtEdit'", ZJEditText.class);
    target.mZxwxCb = Utils.findRequiredViewAsType(source, R.id.zxwx_cb, "field 'mZxwxCb'", SingleCheckGroup.class);
    target.mXqwxCb = Utils.findRequiredViewAsType(source, R.id.xqwx_cb, "field 'mXqwxCb'", SingleCheckGroup.class);
    target.mWpqkCb = Utils.findRequiredViewAsType(source, R.id.wpqk_cb, "field 'mWpqkCb'", SingleCheckGroup.class);
    target.mQkmsEdit = Utils.findRequiredViewAsType(source, R.id.qkms_edit, "field 'mQkmsEdit'", ZJEditText.class);
    target.mFwhfCb = Utils.findRequiredViewAsType(source, R.id.fwhf_cb, "field 'mFwhfCb'", SingleCheckGroup.class);
    target.mHfmsEdit = Utils.findRequiredViewAsType(source, R.id.hfms_edit, "field 'mHfmsEdit'", ZJEditText.class);
    target.mSyslEdit = Utils.findRequiredViewAsType(source, R.id.sysl_edit, "field 'mSyslEdit'", ZJEditText.class);
    target.mSfjqCb = Utils.findRequiredViewAsType(source, R.id.sfjq_cb, "field 'mSfjqCb'", SingleCheckGroup.class);
    target.mSydlEdit = Utils.findRequiredViewAsType(source, R.id.sydl_edit, "field 'mSydlEdit'", ZJEditText.class);
    target.mDfjqCb = Utils.findRequiredViewAsType(source, R.id.dfjq_cb, "field 'mDfjqCb'", SingleCheckGroup.class);
    target.mMqylEdit = Utils.findRequiredViewAsType(source, R.id.mqyl_edit, "field 'mMqylEdit'", ZJEditText.class);
    target.mMqfCb = Utils.findRequiredViewAsType(source, R.id.mqf_cb, "field 'mMqfCb'", SingleCheckGroup.class);
    target.mDsfCb = Utils.findRequiredViewAsType(source, R.id.dsf_cb, "field 'mDsfCb'", SingleCheckGroup.class);
    target.mDhfCb = Utils.findRequiredViewAsType(source, R.id.dhf_cb, "field 'mDhfCb'", SingleCheckGroup.class);
    target.mGlfCb = Utils.findRequiredViewAsType(source, R.id.glf_cb, "field 'mGlfCb'", SingleCheckGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Plain findRequiredView with no cast, since only the listener is needed; the message names
    // the method alone.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitView = view;
    // The debouncing listener ignores further clicks until the previous click's re-enable step has
    // run on the main thread, so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TackInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mWxwtEdit = null;
    target.mZxwxCb = null;
    target.mXqwxCb = null;
    target.mWpqkCb = null;
    target.mQkmsEdit = null;
    target.mFwhfCb = null;
    target.mHfmsEdit = null;
    target.mSyslEdit = null;
    target.mSfjqCb = null;
    target.mSydlEdit = null;
    target.mDfjqCb = null;
    target.mMqylEdit = null;
    target.mMqfCb = null;
    target.mDsfCb = null;
    target.mDhfCb = null;
    target.mGlfCb = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
