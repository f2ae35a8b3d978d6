/*
 * Fetches three lists (person items, car items and history-track points) from the shared
 * HttpClient and publishes each through its own LiveData for the UI to observe. Each request runs
 * on an RxJava IO thread, and its callbacks are delivered on the Android main thread, where the
 * result is posted to the matching LiveData. A failed fetch posts null, so observers treat null as
 * an error and any non-null list as success. Callers must get a LiveData through its getter before
 * starting the matching fetch, because the callbacks write to the fields directly and only the
 * getters create them.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.CarItemBean;
import com.priverex.railway.app.bean.HistoryTrackBean;
import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocationViewModel extends BaseViewModel {

    /**
     * Created lazily by getPersonLiveData and null until that getter runs; getPersonListData
     * writes to it directly and relies on the getter having run first.
     */
    private MutableLiveData<List<PersonItemBean>> mPersonLiveData;

    private MutableLiveData<List<CarItemBean>> mCarLiveData;

    private MutableLiveData<List<HistoryTrackBean>> mHistoryTrackLiveData;

    public LocationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same instance on every call, so all observers and later fetches share one
     * stream; LiveData gives its latest value to each new active observer.
     */
    public MutableLiveData<List<PersonItemBean>> getPersonLiveData() {
        if (mPersonLiveData == null) {
            mPersonLiveData = new MutableLiveData<>();
        }
        return mPersonLiveData;
    }

    public MutableLiveData<List<CarItemBean>> getCarLiveData() {
        if (mCarLiveData == null) {
            mCarLiveData = new MutableLiveData<>();
        }
        return mCarLiveData;
    }

    public MutableLiveData<List<HistoryTrackBean>> getHistoryTrackLiveData() {
        if (mHistoryTrackLiveData == null) {
            mHistoryTrackLiveData = new MutableLiveData<>();
        }
        return mHistoryTrackLiveData;
    }

    /**
     * Both arguments go unchanged to the HTTP call. Repeated calls start independent requests, and
     * observers keep whichever result is posted last.
     */
    public void getPersonListData(String section, String workSite) {
        HttpClient.getInstance().getPersonListData(section, workSite).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<PersonItemBean>>() {
            @Override
            protected void onHandleSuccess(List<PersonItemBean> result) {
                // postValue hands the list to the main thread; if several posts land before
                // dispatch, only the last one reaches observers.
                mPersonLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                // The base handler runs first, then null is posted as the failure signal for
                // observers.
                super.onHandleError(msg);
                mPersonLiveData.postValue(null);
            }
        });
    }

    public void getCarListData(String section, String workSite) {
        HttpClient.getInstance().getCarListData(section, workSite).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<CarItemBean>>() {
            @Override
            protected void onHandleSuccess(List<CarItemBean> result) {
                mCarLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mCarLiveData.postValue(null);
            }
        });
    }

    /**
     * type is an int passed as-is to getPeopleTrack; a failure posts null, just like the two list
     * fetches.
     */
    public void getHistoryTrack(String idCard, String date, int type) {
        HttpClient.getInstance().getPeopleTrack(idCard, date, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<HistoryTrackBean>>() {
            @Override
            protected void onHandleSuccess(List<HistoryTrackBean> result) {
                mHistoryTrackLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mHistoryTrackLiveData.postValue(null);
            }
        });
    }
}
