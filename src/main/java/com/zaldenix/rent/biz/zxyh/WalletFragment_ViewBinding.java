/*
 * Connects a WalletFragment's layout to the fragment's three text fields and routes clicks from
 * seven views to its single onViewClicked method. The constructor requires every id to be present
 * in the source view. back_tv is bound both as a field and as a click target, payment_tv and
 * time_tv are fields only, and switch_img and the five card views are click targets only. Each
 * clickable view is kept in a private field so that unbind can detach its listener. unbind is
 * meant to run once, and a second call throws.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View backTvView;
  private View switchImgView;
  private View khCardView;
  private View bkCardView;
  private View czCardView;
  private View txCardView;
  private View mxCardView;

  /**
   * The description strings passed to Utils appear in the exception raised when an id is missing,
   * which tells whether a field, the click method or both needed that view.
   */
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onViewClicked'");
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    backTvView = view;
    // Every listener below forwards the clicked view to the same onViewClicked, which chooses an
    // action by switching on the view's id. A view bound here without a matching case in that
    // switch does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPaymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mPaymentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_img, "method 'onViewClicked'");
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kh_cardView, "method 'onViewClicked'");
    khCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bk_cardView, "method 'onViewClicked'");
    bkCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cz_cardView, "method 'onViewClicked'");
    czCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cardView, "method 'onViewClicked'");
    txCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mx_cardView, "method 'onViewClicked'");
    mxCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // Nulling target before the rest makes a repeated unbind fail here with IllegalStateException
    // rather than later on a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mPaymentTv = null;
    target.mTimeTv = null;

    // Each anonymous listener holds the fragment captured from the constructor, so clearing the
    // listeners stops the views from keeping the fragment reachable. Every clickable view stored
    // in the constructor needs a matching pair of lines here.
    backTvView.setOnClickListener(null);
    backTvView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    khCardView.setOnClickListener(null);
    khCardView = null;
    bkCardView.setOnClickListener(null);
    bkCardView = null;
    czCardView.setOnClickListener(null);
    czCardView = null;
    txCardView.setOnClickListener(null);
    txCardView = null;
    mxCardView.setOnClickListener(null);
    mxCardView = null;
  }
}
