package com.priverex.railway.app.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.priverex.railway.app.App;

public class ToastUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShort(@StringRes int resId) {
        showShort(App.appContext.getString(resId));
    }

    /**
     * 非主线程调用时切换到主线程显示
     */
    public static void showShort(final String msg) {
        if (EmptyUtil.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
