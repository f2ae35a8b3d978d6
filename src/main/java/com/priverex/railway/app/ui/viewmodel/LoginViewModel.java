/*
 * Sends a login request built from a caller-supplied parameter map and exposes the outcome through
 * one LiveData. The request runs on an IO thread and its callbacks arrive on the main thread,
 * where the result list, or null on failure, is posted to mLoginLiveData. getLoginLiveData must be
 * called before login, because the callbacks use the field directly.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<List<LoginBean>> mLoginLiveData;

    public MutableLiveData<List<LoginBean>> getLoginLiveData() {
        if (mLoginLiveData == null) {
            mLoginLiveData = new MutableLiveData<>();
        }

        return mLoginLiveData;
    }

    /**
     * The map is passed on unchanged; HttpClient.login decides which keys it reads.
     */
    public void login(Map<String, String> paramsMap) {
        HttpClient.getInstance().login(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<LoginBean>>() {
            @Override
            protected void onHandleSuccess(List<LoginBean> result) {
                mLoginLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // null marks failure, while a successful call posts the server's list, which may
                // itself be empty.
                mLoginLiveData.postValue(null);
            }
        });
    }

}
