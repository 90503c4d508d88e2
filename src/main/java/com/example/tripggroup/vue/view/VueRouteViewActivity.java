/*
 * Shows the page named by the launching intent in a WebView. The title bar's back arrow uses the
 * same history-aware handling as the system back key, and the share and close buttons act on the
 * same intent's extras.
 */
package com.example.tripggroup.vue.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.guilv.travel.R;

/**
 * Opens an H5 page ("startUrl") under a title bar. The title is "enterTitle", else "page"; a
 * share button shows where "isOpenShare" is set and a close button where "isShowCloseBtn" is.
 */
public class VueRouteViewActivity extends Activity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vue_route_view);
        Intent intent = getIntent();
        String startUrl = intent.getStringExtra("startUrl");
        String page = intent.getStringExtra("page");
        String title = intent.getStringExtra("enterTitle");
        ((TextView) findViewById(R.id.text_title)).setText(title != null ? title : page);
        // The arrow goes through onBackPressed, so it steps back in page history before it closes
        // the screen.
        findViewById(R.id.left_lay).setOnClickListener(v -> onBackPressed());

        View share = findViewById(R.id.tv_share);
        share.setVisibility(intent.getBooleanExtra("isOpenShare", false) ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, page);
            // The shared text is the content extra, a space, then the page URL.
            send.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("content") + " " + startUrl);
            startActivity(Intent.createChooser(send, "分享"));
        });
        View close = findViewById(R.id.tv_close);
        close.setVisibility(intent.getBooleanExtra("isShowCloseBtn", false) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());

        mWebView = findViewById(R.id.wv_vue);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // passing them to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(startUrl);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when the WebView has no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
