/*
 * Base RxJava observer that keeps the subscription's Disposable, calls onRequestStart on
 * subscribe, and calls onRequestEnd on completion, which disposes it. onNext sends values that
 * EmptyUtil does not treat as empty to the abstract onHandleSuccess, and turns empty ones into a
 * network-exception message. onError maps the throwable to a localized message and reports it
 * through both onHandleError overloads. Only the one-argument overload does anything by default (a
 * toast); the other hooks are empty for subclasses to override.
 */
package com.priverex.railway.app.net.retrofit;

import com.priverex.railway.app.App;
import com.priverex.railway.app.R;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.NetworkUtils;
import com.priverex.railway.app.util.UIUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {

    private String TAG = this.getClass().getSimpleName();
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        onRequestStart();
    }

    @Override
    public void onNext(T t) {
        if (!EmptyUtil.isEmpty(t)) {
            onHandleSuccess(t);
        } else {
            onHandleError(App.appContext.getString(R.string.network_exception));
        }
    }

    @Override
    public void onError(Throwable e) {
        String message;
        // Availability is checked first, so an offline device reports disconnection whatever the
        // exception type.
        if (!NetworkUtils.isNetworkAvailable(App.appContext)) {
            message = App.appContext.getString(R.string.network_disconnection);
        } else if (e instanceof SocketException) {
            message = App.appContext.getString(R.string.network_exception);
        } else if (e instanceof TimeoutException) {
            message = App.appContext.getString(R.string.request_timeout);
        } else if (e instanceof JsonParseException) {
            message = App.appContext.getString(R.string.data_parse_failed);
        } else if (e instanceof IOException) {
            message = App.appContext.getString(R.string.network_io_exception);
        } else {
            message = App.appContext.getString(R.string.network_exception);
        }
        LogUtil.e(TAG, message + ", " + e.getMessage());
        onHandleError(message);
        // Every throwable reaches this overload with code -1, after the toasting overload has run.
        onHandleError(-1, message);
    }

    @Override
    public void onComplete() {
        onRequestEnd();
    }

    protected abstract void onHandleSuccess(T t);

    protected void onHandleSuccess(T t, String message) {
    }

    protected void onHandleError(String message) {
        UIUtils.showToast(message);
    }

    protected void onHandleError(int code, String message) {
    }

    public void onRequestStart() {
    }

    /**
     * Runs only from onComplete, so the error path never disposes here.
     */
    public void onRequestEnd() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
