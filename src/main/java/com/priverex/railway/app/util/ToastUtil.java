/*
 * Short toasts shown with the application context App.appContext, so no Activity is needed; the
 * resource overload resolves the string and shares the same path.
 */
package com.priverex.railway.app.util;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.priverex.railway.app.App;

public class ToastUtil {

    public static void showShort(@StringRes int resId) {
        showShort(App.appContext.getString(resId));
    }

    public static void showShort(String msg) {
        // Null or blank messages are skipped silently.
        if (EmptyUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(App.appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
