/*
 * Keeps one shared stack of live activities. Each activity is pushed when added, and is removed
 * wherever it sits when it ends, not only from the top, so the stack holds open activities in the
 * order they were added.
 */
package com.priverex.railway.app.base;

import android.app.Activity;

import java.util.Stack;

/**
 * @Description Activity栈管理
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        mActivityStack.push(activity);
    }

    /**
     * 从栈中移除结束的Activity
     */
    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }
}
