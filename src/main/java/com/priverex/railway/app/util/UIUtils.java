/*
 * Toast delegate plus a helper that colors the status bar.
 */
package com.priverex.railway.app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class UIUtils {

    public static void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * 沉浸式状态栏：设置状态栏颜色
     */
    public static void translucentBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when translucent status is off and the window draws
        // system bar backgrounds, hence the two flag changes before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
