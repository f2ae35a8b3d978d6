/*
 * Performs a login request for a given userId and publishes the outcome through one lazily created
 * LiveData holder. getJianDaoLogin runs the HttpClient call on the io scheduler, handles the
 * callback on the main thread, and posts the response on success or null on failure.
 * getJianDaoLoginLiveData must therefore be called first.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JianDaoViewModel extends BaseViewModel {

    private MutableLiveData<SimpleResult> jianDaoLoginLiveData;

    public JianDaoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<SimpleResult> getJianDaoLoginLiveData() {
        if (jianDaoLoginLiveData == null) jianDaoLoginLiveData = new MutableLiveData<>();
        return jianDaoLoginLiveData;
    }

    public void getJianDaoLogin(String userId) {
        HttpClient.getInstance().getJianDaoLogin(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {
                    @Override
                    protected void onHandleSuccess(SimpleResult result) {
                        // The server's SimpleResult is posted as received, so observers can read
                        // its fields directly; null arrives only from onHandleError.
                        jianDaoLoginLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        jianDaoLoginLiveData.postValue(null);
                    }
                });
    }
}
