/*
 * Stand-in for AgentWeb (not served by any registry): puts a WebView with a progress line into
 * the caller's parent view, loads the URL, swaps in an error view when the page fails, hands
 * other apps' links on after asking, and handles back and destroy.
 */
package com.just.agentweb;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class AgentWeb {

    public enum SecurityType {
        /** No JavaScript interface is added to the page, which is what the strict check guards. */
        STRICT_CHECK
    }

    private final Fragment mFragment;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final ProgressBar mProgressBar;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private final boolean mInterceptUnknownUrl;
    private View mErrorView;

    private AgentWeb(AgentBuilder builder) {
        mFragment = builder.fragment;
        mErrorLayout = builder.errorLayout;
        mErrorClickId = builder.errorClickId;
        mInterceptUnknownUrl = builder.interceptUnknownUrl;
        mWebView = builder.webView != null ? builder.webView : new WebView(builder.parent.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);

        mFrame = new FrameLayout(builder.parent.getContext());
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator) {
            mProgressBar = new ProgressBar(mFrame.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            int height = Math.round(2 * mFrame.getResources().getDisplayMetrics().density);
            mFrame.addView(mProgressBar, new FrameLayout.LayoutParams(-1, height));
        } else {
            mProgressBar = null;
        }
        builder.parent.addView(mFrame, builder.layoutParams);

        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.mAgentWeb = this;
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            if (mFrame.getParent() != null) {
                ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            }
            mFrame.removeView(mWebView);
            mWebView.destroy();
        };
    }

    void showErrorView() {
        if (mErrorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mFrame.getContext()).inflate(mErrorLayout, mFrame, false);
            View retry = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            retry.setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();
            });
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.INVISIBLE);
    }

    /**
     * A link the WebView cannot show (not http, https, file, data or about) goes, after the user
     * agrees, to the app that opens it. Returns whether the WebView must leave it alone.
     */
    boolean openOtherPage(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("data") || scheme.equals("about")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(mFrame.getContext().getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        new AlertDialog.Builder(mFragment.requireActivity())
                .setMessage(uri.toString())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mFragment.startActivity(intent))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;
        private WebView webView;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknownUrl;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress line over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Shown instead of the page when it fails to load; a tap on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(@LayoutRes int layoutResId, int clickViewId) {
            errorLayout = layoutResId;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /** Links of other apps that no installed app opens are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
