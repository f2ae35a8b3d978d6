/*
 * WebView configured at construction: JavaScript and DOM storage are on, and a wide viewport with
 * overview mode lets pages lay out at their own viewport width and zoom out to fit the screen.
 */
package com.priverex.railway.app.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通用WebView：开启JS和本地存储，链接在当前页面中打开
 */
public class CycWebView extends WebView {

    public CycWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes navigations load inside this view instead of being handed to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
