/*
 * Looks up WebViewFragment2's four view fields in the inflated layout and forwards taps on the
 * retry text to onViewClicked. unbind reverses both.
 */
package com.zaldenix.rent.biz.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ZJWebView;

public class WebViewFragment2_ViewBinding implements Unbinder {
  private WebViewFragment2 target;

  private View retryTvView;

  public WebViewFragment2_ViewBinding(WebViewFragment2 target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_head, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ZJWebView.class);
    View view;
    // One lookup serves both the mRetryTv field and the click target, so the same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onViewClicked'");
    target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
    retryTvView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewFragment2 target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
    target.mRetryTv = null;
    target.mRootLl = null;

    // Removing the listener drops the view's reference back to the fragment.
    retryTvView.setOnClickListener(null);
    retryTvView = null;
  }
}
