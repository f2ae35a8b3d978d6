/*
 * Alternative entry point that delegates to ToastUtil.showShort, so blank messages are skipped
 * here too.
 */
package com.priverex.railway.app.util;

public class ToastUtils {

    public static void showToast(String msg) {
        ToastUtil.showShort(msg);
    }
}
