/*
 * Asks the server for app update information and publishes the reply through a lazily created
 * LiveData. Call getAppUpdateLiveData before getAppUpdate, because the callbacks post into the
 * field directly. Errors post null.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.AppUpdateBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppViewModel extends BaseViewModel {
    private MutableLiveData<AppUpdateBean> mAppUpdateLiveData;

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the LiveData on first call and reuses it afterwards, so every observer shares one
     * stream.
     */
    public MutableLiveData<AppUpdateBean> getAppUpdateLiveData() {
        if (mAppUpdateLiveData == null){
            mAppUpdateLiveData = new MutableLiveData<>();
        }
        return mAppUpdateLiveData;
    }

    public void getAppUpdate(){
        // The network call runs on an io thread and its callbacks run on the main thread.
        HttpClient.getInstance()
                .getAppUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AppUpdateBean>() {
                    @Override
                    protected void onHandleSuccess(AppUpdateBean result) {
                        mAppUpdateLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Null means the update check failed; a null success body is posted
                        // unchanged as well.
                        mAppUpdateLiveData.postValue(null);
                    }
                });
    }
}
