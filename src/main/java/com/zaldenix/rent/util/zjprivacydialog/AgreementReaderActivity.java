package com.zaldenix.rent.util.zjprivacydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one agreement page: the title goes to the window title and the url loads in a WebView.
 */
public class AgreementReaderActivity extends AppCompatActivity {
  private static final String KEY_TITLE = "title";
  private static final String KEY_URL = "url";

  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, AgreementReaderActivity.class);
    intent.putExtra(KEY_TITLE, title);
    intent.putExtra(KEY_URL, url);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    // Links inside the agreement stay in this page instead of opening a browser.
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    setTitle(getIntent().getStringExtra(KEY_TITLE));
    webView.loadUrl(getIntent().getStringExtra(KEY_URL));
  }
}
