/*
 * Shows an agreement page: start packs a title and URL into the intent, onCreate shows the title
 * and loads the URL in a WebView, and the back view finishes the activity.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldenix.rent.R;

/**
 * 协议阅读页：标题 + 网页
 */
public class AgreementReaderActivity extends AppCompatActivity {

    private static final String KEY_TITLE = "title";
    /**
     * Extra keys shared by start and onCreate; renaming one side breaks the other.
     */
    private static final String KEY_URL = "url";

    private WebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementReaderActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_reader);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(getIntent().getStringExtra(KEY_TITLE));
        // tv_left acts as the back button.
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        mWebView = findViewById(R.id.web_view);
        // 链接在本页内打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go with the activity.
        mWebView.destroy();
        super.onDestroy();
    }
}
