/*
 * Binds the views of a ChangeFragment layout into the fragment's fields, hooks four of them to its
 * onViewClicked handler, and undoes both on unbind. The constructor looks up each view by id under
 * the given source view and assigns it into the fragment. For the four clickable views it also
 * keeps the View in a field here, because unbind must later detach their listeners. unbind must
 * run at most once and only after the constructor. Afterwards the fragment's view fields are null,
 * so the fragment must not touch them.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ZJEditText;

public class ChangeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChangeFragment target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the three View fields
   * below.
   */
  private View reasonTvView;

  private View commitBtnView;

  private View yxxqTvView;

  private View sqsjTvView;

  /**
   * Every lookup is required. A missing id, or a view of another type, throws during binding with
   * the quoted field description in the message, rather than leaving a field null.
   */
  public ChangeFragment_ViewBinding(final ChangeFragment target, View source) {
    this.target = target;

    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", ZJEditText.class);
    target.mSfzEdit = Utils.findRequiredViewAsType(source, R.id.sfz_edit, "field 'mSfzEdit'", ZJEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", ZJEditText.class);
    target.mHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.house_type_tv, "field 'mHouseTypeTv'", TextView.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", ZJEditText.class);
    target.mZlqxTv = Utils.findRequiredViewAsType(source, R.id.zlqx_tv, "field 'mZlqxTv'", TextView.class);
    // Reused for each clickable view: the found view is cast into the fragment field, then stored
    // here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.reason_tv, "field 'mReasonTv' and method 'onViewClicked'");
    target.mReasonTv = Utils.castView(view, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    reasonTvView = view;
    // The anonymous listener captures target, so the view holds the fragment until unbind clears
    // it. The debouncing base drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All four views share this one handler, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not kept here.
    target.mAreaEdit = Utils.findRequiredViewAsType(source, R.id.area_edit, "field 'mAreaEdit'", EditText.class);
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'mMoneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yxxq_tv, "field 'mYxxqTv' and method 'onViewClicked'");
    target.mYxxqTv = Utils.castView(view, R.id.yxxq_tv, "field 'mYxxqTv'", TextView.class);
    yxxqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sqsj_tv, "field 'mSqsjTv' and method 'onViewClicked'");
    target.mSqsjTv = Utils.castView(view, R.id.sqsj_tv, "field 'mSqsjTv'", TextView.class);
    sqsjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZhlxTv = Utils.findRequiredViewAsType(source, R.id.zhlx_tv, "field 'mZhlxTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddDesTv = Utils.findRequiredViewAsType(source, R.id.addDes_tv, "field 'mAddDesTv'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    target.mAlbumLl = Utils.findRequiredViewAsType(source, R.id.album_ll, "field 'mAlbumLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeFragment target = this.target;
    // target is cleared first, so any later call fails here instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdit = null;
    target.mSfzEdit = null;
    target.mPhoneEdit = null;
    target.mHouseTypeTv = null;
    target.mAddressEdit = null;
    target.mZlqxTv = null;
    target.mReasonTv = null;
    target.mCommitBtn = null;
    target.mAreaEdit = null;
    target.mMoneyEdit = null;
    target.mYxxqTv = null;
    target.mSqsjTv = null;
    target.mZhlxTv = null;
    target.mRecyclerView = null;
    target.mAddDesTv = null;
    target.mContentEdit = null;
    target.mAlbumLl = null;

    // Removing each listener drops the fragment reference that the anonymous listener captured, so
    // a view that outlives the fragment does not keep it reachable.
    reasonTvView.setOnClickListener(null);
    reasonTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    yxxqTvView.setOnClickListener(null);
    yxxqTvView = null;
    sqsjTvView.setOnClickListener(null);
    sqsjTvView = null;
  }
}
