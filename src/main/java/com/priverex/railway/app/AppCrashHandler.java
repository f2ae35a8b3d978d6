/*
 * Installs a process-wide uncaught-exception handler that logs each crash's stack trace and then
 * passes the same thread and throwable on to whichever default handler was set before init ran.
 * init must run before a crash for that chain to hold.
 */
package com.priverex.railway.app;

import android.util.Log;

import com.priverex.railway.app.util.LogUtil;

/**
 * @Description 全局未捕获异常处理：记录日志后交给原来的处理器（友盟等）
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "AppCrashHandler";

    private static final AppCrashHandler sInstance = new AppCrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppCrashHandler() {
    }

    public static AppCrashHandler getInstance() {
        return sInstance;
    }

    public void init() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping a repeat install stops init from recording this handler as its own predecessor,
        // which would make uncaughtException call itself.
        if (handler != this) {
            mDefaultHandler = handler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtil.e(TAG, "程序崩溃：" + Log.getStackTraceString(throwable));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
