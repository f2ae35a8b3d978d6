/*
 * Shows the page at the URL given to the constructor in a CycWebView, loaded once in onCreate. Its
 * OK button, back or an outside touch closes it.
 */
package com.priverex.railway.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.CycWebView;

public class WebViewDialog extends FreeDialog {

    private String mUrl;

    private CycWebView mWebView;

    public WebViewDialog(Context context, String url) {
        super(context, R.layout.dialog_web_view);
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the OK click handler. It must follow super.onCreate, which sets the content view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mWebView = findViewByID(R.id.webView);
        mWebView.loadUrl(mUrl);
        canCancel();
    }

    @OnClick(R.id.btn_ok)
    public void onBindClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }
}
