/*
 * Connects HomeTab5Fragment to its layout. Fifteen fragment fields are filled from views under
 * source, and thirteen views get a debounced click listener that calls the fragment's single
 * onClick, which must tell them apart by view id. Three of the clickable views, tv_reg_log,
 * avatar_img and left_tv, are also stored in fragment fields; the other ten are kept here only so
 * their listeners can be removed. unbind reverses both steps and can run only once.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeTab5Fragment_ViewBinding implements Unbinder {
  private HomeTab5Fragment target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. Without
   * this, the views would keep listeners that still reference the fragment through the captured
   * target.
   */
  private View tvRegLogView;

  private View avatarImgView;

  private View leftTvView;

  private View viewUserView;

  private View ivCallView;

  private View tvRightView;

  private View tzwjLlView;

  private View zjjnLlView;

  private View wybxLlView;

  private View lljlLlView;

  private View gzfL5View;

  private View gycqL5View;

  private View ccfyLlView;

  @UiThread
  public HomeTab5Fragment_ViewBinding(final HomeTab5Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_reg_log is missing, and castView throws if it is not a
    // TextView; each puts the quoted description in its message.
    view = Utils.findRequiredView(source, R.id.tv_reg_log, "field 'mLoginTv' and method 'onClick'");
    target.mLoginTv = Utils.castView(view, R.id.tv_reg_log, "field 'mLoginTv'", TextView.class);
    tvRegLogView = view;
    // Debounced so a quick double tap reaches onClick once. Every listener below does the same and
    // passes the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.realname_tv, "field 'mRealNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'mAvatarImg' and method 'onClick'");
    target.mAvatarImg = Utils.castView(view, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    avatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'mLeftTv' and method 'onClick'");
    target.mLeftTv = Utils.castView(view, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner pager, the text-and-line pairs for gzf, gycq and ccfy, and the three lists are
    // required but get no click listener here.
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBannerViewPager'", UltraViewPager.class);
    target.mGzfTv = Utils.findRequiredViewAsType(source, R.id.gzf_tv, "field 'mGzfTv'", TextView.class);
    // The line views use findRequiredView alone, so their fragment fields are plain View and no
    // type cast is checked.
    target.mGzfLine = Utils.findRequiredView(source, R.id.gzf_line, "field 'mGzfLine'");
    target.mGycqTv = Utils.findRequiredViewAsType(source, R.id.gycq_tv, "field 'mGycqTv'", TextView.class);
    target.mGycqLine = Utils.findRequiredView(source, R.id.gycq_line, "field 'mGycqLine'");
    target.mCcfyTv = Utils.findRequiredViewAsType(source, R.id.ccfy_tv, "field 'mCcfyTv'", TextView.class);
    target.mCcfyLine = Utils.findRequiredView(source, R.id.ccfy_line, "field 'mCcfyLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mGycqRecyclerView = Utils.findRequiredViewAsType(source, R.id.gycq_recyclerView, "field 'mGycqRecyclerView'", RecyclerView.class);
    target.mCcfyRecyclerVIew = Utils.findRequiredViewAsType(source, R.id.ccfy_recyclerView, "field 'mCcfyRecyclerVIew'", RecyclerView.class);
    // From here on, the clickable views have no fragment field; they are found only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_user, "method 'onClick'");
    viewUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tzwj_ll, "method 'onClick'");
    tzwjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjjn_ll, "method 'onClick'");
    zjjnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wybx_ll, "method 'onClick'");
    wybxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lljl_ll, "method 'onClick'");
    lljlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gzf_l5, "method 'onClick'");
    gzfL5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gycq_l5, "method 'onClick'");
    gycqL5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccfy_ll, "method 'onClick'");
    ccfyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the guard and the field clearing work on one reference after
    // this.target is nulled.
    HomeTab5Fragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that touches them after unbind
    // finds no views.
    target.mLoginTv = null;
    target.mRealNameTv = null;
    target.mAvatarImg = null;
    target.mMessageTv = null;
    target.mLeftTv = null;
    target.mBannerViewPager = null;
    target.mGzfTv = null;
    target.mGzfLine = null;
    target.mGycqTv = null;
    target.mGycqLine = null;
    target.mCcfyTv = null;
    target.mCcfyLine = null;
    target.mRecyclerView = null;
    target.mGycqRecyclerView = null;
    target.mCcfyRecyclerVIew = null;

    // Each listener is removed before its holder is cleared. The holders are non-null here once
    // the constructor has finished, because each was assigned just before its listener was set.
    tvRegLogView.setOnClickListener(null);
    tvRegLogView = null;
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    viewUserView.setOnClickListener(null);
    viewUserView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tzwjLlView.setOnClickListener(null);
    tzwjLlView = null;
    zjjnLlView.setOnClickListener(null);
    zjjnLlView = null;
    wybxLlView.setOnClickListener(null);
    wybxLlView = null;
    lljlLlView.setOnClickListener(null);
    lljlLlView = null;
    gzfL5View.setOnClickListener(null);
    gzfL5View = null;
    gycqL5View.setOnClickListener(null);
    gycqL5View = null;
    ccfyLlView.setOnClickListener(null);
    ccfyLlView = null;
  }
}
