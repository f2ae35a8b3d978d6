// 代替 com.wang.avi.AVLoadingIndicatorView：用系统的不确定进度圈，show() 显示、hide() 隐藏。
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    /**
     * This ignores the library's indicator type and colour attributes and draws the system spinner
     * instead of the library's animated indicator.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
