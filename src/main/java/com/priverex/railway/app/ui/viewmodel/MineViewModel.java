/*
 * Loads a single about-info object from HttpClient and publishes it through one lazily created
 * LiveData. The request runs on an IO thread with its callbacks on the main thread; success posts
 * the object, and failure posts null after the base error handler runs.
 * getAboutInfoBeanMutableLiveData must be called first, so the field exists when a callback writes
 * to it.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.AboutInfoBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineViewModel extends BaseViewModel {
    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<AboutInfoBean> aboutInfoBeanMutableLiveData;

    public MutableLiveData<AboutInfoBean> getAboutInfoBeanMutableLiveData() {
        if (aboutInfoBeanMutableLiveData == null) {
            aboutInfoBeanMutableLiveData = new MutableLiveData<>();
        }
        return aboutInfoBeanMutableLiveData;
    }

    /**
     * Takes no arguments; each call issues a fresh request and replaces the LiveData's value when
     * that request completes.
     */
    public void getAboutInfo(){
        HttpClient.getInstance().getAboutInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<AboutInfoBean>() {
            @Override
            protected void onHandleSuccess(AboutInfoBean result) {
                aboutInfoBeanMutableLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                aboutInfoBeanMutableLiveData.postValue(null);
            }
        });
    }


}
