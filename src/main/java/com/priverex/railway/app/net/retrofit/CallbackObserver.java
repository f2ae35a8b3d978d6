/*
 * Observer for HttpResult-wrapped responses that unwraps the payload before calling
 * onHandleSuccess. When the result carries a success field, a successful return gives the data or
 * null, and a failed return reports resultMsg, falling back to msg. Without that field, the data
 * is passed through as it is. Errors map to messages as in BaseObserver, except that an
 * IOException gives an empty message, which the default onHandleError does not toast. The
 * Disposable is only stored, never disposed here, and there are no start or end hooks.
 */
package com.priverex.railway.app.net.retrofit;

import com.priverex.railway.app.App;
import com.priverex.railway.app.R;
import com.priverex.railway.app.net.api.HttpResult;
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

public abstract class CallbackObserver<T> implements Observer<HttpResult<T>> {

    private static final String TAG = "CallbackObserver";
    public Disposable mDisposable;

    protected abstract void onHandleSuccess(T t);

    protected void onHandleSuccess(T t, String message) {
    }

    protected void onHandleError(String message) {
        if (!EmptyUtil.isEmpty(message)) {
            UIUtils.showToast(message);
        }
    }

    protected void onHandleError(int code, String message) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(HttpResult<T> t) {
        if (t != null) {
            T data;
            // 带 success 字段的返回按返回状态处理，否则直接取数据
            if (!EmptyUtil.isEmpty(t.getSuccess())) {
                if (t.isReturnSuccess()) {
                    // Data is taken when present or when the code is "200". For example, a
                    // successful return with no data and code "500" gives onHandleSuccess(null).
                    if (t.hasData() || t.getCode().equals("200")) {
                        data = t.getData();
                    } else {
                        data = null;
                    }
                    // Called even when data is null, so subclasses must accept null.
                    onHandleSuccess(data);
                } else {
                    // The failure message prefers resultMsg and uses msg only when resultMsg is
                    // empty.
                    if (!EmptyUtil.isEmpty(t.getResultMsg())) {
                        onHandleError(t.getResultMsg());
                    } else {
                        onHandleError(t.getMsg());
                    }
                }
            } else {
                if (t.hasData()) {
                    data = t.getData();
                } else {
                    data = null;
                }
                onHandleSuccess(data);
            }

        } else {
            // A null result uses a fixed message and never reaches the code-bearing overload.
            onHandleError("请求失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        String message;
        if (!NetworkUtils.isNetworkAvailable(App.appContext)) {
            message = App.appContext.getString(R.string.network_disconnection);
        } else if (e instanceof SocketException) {
            message = App.appContext.getString(R.string.network_exception);
        } else if (e instanceof TimeoutException) {
            message = App.appContext.getString(R.string.request_timeout);
        } else if (e instanceof JsonParseException) {
            message = App.appContext.getString(R.string.data_parse_failed);
        } else if (e instanceof IOException) {
            // The empty message is still logged and passed to both overloads, but the default
            // overload shows nothing for it.
            message = "";
        } else {
            message = App.appContext.getString(R.string.network_exception);
        }
        LogUtil.e(TAG, message + ", " + e.getMessage());
        onHandleError(message);
        onHandleError(-1, message);
    }

    @Override
    public void onComplete() {
    }

}
