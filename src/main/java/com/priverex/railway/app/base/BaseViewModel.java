/*
 * Base ViewModel built on AndroidViewModel, so subclasses can reach the application context
 * without it being passed in. Each @OnLifecycleEvent method forwards one lifecycle event to a
 * matching empty ...Lifecycle hook, and subclasses override those hooks. The annotated callbacks
 * fire only after the instance has been added with addObserver to a Lifecycle.
 */
package com.priverex.railway.app.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

/**
 * desc:ViewModel基类
 * 默认处理生命周期相关的监听
 * 总结：这个类继承自AndroidViewModel,正好利用了AndroidViewModel内部的应用上下文，无需逐层传递上下文对象
 */
public class BaseViewModel extends AndroidViewModel {


    /**
     * getClass is resolved at run time, so this holds the concrete subclass's simple name, not
     * "BaseViewModel".
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * AndroidViewModel  的子类必须存在一个含有此参数的构造方法
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Empty by default; a subclass overrides only the hooks it needs.
     */
    public void onStartLifecycle() {

    }

    public void onResumeLifecycle() {

    }

    public void onPauseLifecycle() {
    }

    public void onStopLifecycle() {

    }

    public void onDestroyLifecycle() {

    }



    //以下这些，可以统一A，F，P 的生命周期处理
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        onStartLifecycle();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        onResumeLifecycle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        onPauseLifecycle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        onStopLifecycle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        onDestroyLifecycle();
    }


    @Override
    protected void onCleared() {
        // The framework calls this once, when the owning scope is finished; overrides should keep
        // the super call.
        super.onCleared();
    }

}
