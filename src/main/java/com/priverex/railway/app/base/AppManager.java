package com.priverex.railway.app.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * @Description Activity栈管理（弱引用，不持有已销毁的Activity）
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();

    private final Stack<WeakReference<Activity>> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        //清理已回收的Activity
        Iterator<WeakReference<Activity>> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
        mActivityStack.push(new WeakReference<>(activity));
    }
}
