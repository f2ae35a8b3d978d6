/*
 * BaseObserver whose success handler ignores the value and keeps the default error toast.
 */
package com.priverex.railway.app.net.retrofit;

public class EntityObserver<T> extends BaseObserver<T> {

    @Override
    protected void onHandleSuccess(T t) {

    }

}
