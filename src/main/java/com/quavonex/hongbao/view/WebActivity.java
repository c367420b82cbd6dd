/*
 * Opens the url extra in a WebView with JavaScript and zoom enabled, under an action bar with an
 * up button. Nothing loads when the extra is missing or empty.
 */
package com.quavonex.hongbao.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rab.tbrc.R;

public class WebActivity extends AppCompatActivity {

    public WebView webView;
    public String pageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The wide viewport lets pages lay out at the width their viewport tag asks for, and the
        // zoom controls let the user scale the result.
        webView.getSettings().setUseWideViewPort(true);
        pageUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(pageUrl)) {
            webView.loadUrl(pageUrl);
        }
    }
}
