/*
 * Shows a spinning indicator with a text line, "正在加载..." by default. Back and outside touches
 * cannot close it, so the code that shows it must dismiss it.
 */
package com.priverex.railway.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.priverex.railway.app.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载对话框
 */
public class LoadingDialog extends FreeDialog {
    private String mTitle;

    //显示小圆圈加载
    private AVLoadingIndicatorView mLoadingView;
    //显示文字
    private TextView mLoadingText;

    public LoadingDialog(Context context) {
        this(context, "正在加载...");
    }

    public LoadingDialog(Context context, String title) {
        super(context, R.layout.dialog_loading);
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Before onCreate the text view is null, so the title is only stored and initView applies it.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (mLoadingText != null) {
            mLoadingText.setText(title);
        }
    }

    private void initView() {
        mLoadingText = findViewById(R.id.tv_loading);
        mLoadingView = findViewById(R.id.loading_view);
        mLoadingView.show();
        mLoadingText.setText(mTitle);
        // Back presses and outside touches are ignored while loading.
        unCancel();


    }

}
