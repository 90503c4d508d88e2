/*
 * Shows an H5 page in a WebView, hands it a JSON parameter once the page has loaded, and returns
 * whatever the page sends back to the calling activity. The base class calls createView and then
 * init. init reads the title, startUrl and jsonParam extras, configures the WebView and exposes
 * this activity to page scripts as trigp. The page answers by calling sendParam, which sets result
 * code 102 and closes the screen.
 */
package com.example.tripggroup.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.guilv.travel.R;

import org.json.JSONObject;

/**
 * 打开webview加载h5页面后返回参数到原生activity进行进一步处理
 */

public class H5WebActivity extends H5WebBaseActivity{

    private WebView webView;
    private String startUrl;
    private String jsonParam;
    /**
     * Guards the one-time hand-off of jsonParam. It is cleared after the first full load and never
     * set again, so later navigations on the same screen do not receive the parameter.
     */
    private boolean progressflag = true;

    @Override
    protected void createView(@Nullable Bundle bundle) {
        setContentView(R.layout.layout_web);
    }

    @Override
    protected void init() {
        initTitle(getIntent().getStringExtra("title"));
        startUrl = getIntent().getExtras().getString("startUrl");
        jsonParam = getIntent().getExtras().getString("jsonParam");

        webView = (WebView) findViewById(R.id.newWeb);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        webView.addJavascriptInterface(this, "trigp");
        settings.setJavaScriptEnabled(true);
        settings.setDatabasePath(this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportMultipleWindows(false);
        webView.loadUrl(startUrl);
        webView.setWebViewClient(new WebViewClient() {
            // Loads every link inside this WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 页面加载完成后只回传一次参数
                if(newProgress == 100 && progressflag) {
                    // JSONObject.quote turns the value into a quoted JavaScript string literal
                    // with escaped characters. A missing extra becomes the text null through
                    // String.valueOf.
                    webView.loadUrl("javascript:getResult(" + JSONObject.quote(String.valueOf(jsonParam)) + ")");
                    progressflag = false;
                }
            }
        });
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    @JavascriptInterface
    public void sendParam(String param) {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("sendParam", param);
        intent.putExtras(bundle);
        setResult(102, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView history and closes the screen only when there is no
        // page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return false;
    }
}
