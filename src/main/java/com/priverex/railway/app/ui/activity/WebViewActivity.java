/*
 * Shows a web page given by URL and title extras. initData installs a WebViewClient that shows a
 * loading indicator while a page loads and hides it when loading finishes, then loads the URL. The
 * back control steps back through web history before closing, and the right-hand area closes at
 * once.
 */
package com.priverex.railway.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.weight.CycWebView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 网页页面
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    @BindView(R.id.webView)
    CycWebView mWebView;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.area_right)
    LinearLayout mRightView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        setPageTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // Every navigation inside the page, not only the first load, fires these callbacks, so the
        // indicator reappears on each page start.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadingView.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingView.hide();
            }
        });
        // The URL comes from the intent as given; open is the only place shown that sets it.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @OnClick({R.id.area_right, R.id.titleBack})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                // 网页内有上一页时返回上一页
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.area_right:
                // 关闭页面
                finish();
                break;
            default:
                break;
        }
    }

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从服务（通知）打开
        context.startActivity(intent);
    }
}
