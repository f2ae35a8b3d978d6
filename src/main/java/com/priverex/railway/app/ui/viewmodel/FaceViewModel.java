/*
 * Handles face-photo upload and person lookup, each through its own lazily created LiveData
 * holder. Both fetch methods run the HttpClient request on the io scheduler, handle callbacks on
 * the main thread, and post the response on success or null on failure. The matching getter must
 * be called before a fetch, because the callbacks write to the fields directly.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.PeopleFaceDetailBean;
import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FaceViewModel extends BaseViewModel {

    private MutableLiveData<PeopleFaceDetailBean> mUpLoadFaceLiveData;

    private MutableLiveData<List<PersonItemBean>> mPeopleDetailLiveData;

    public FaceViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PeopleFaceDetailBean> getUpLoadFaceLiveData() {
        if (mUpLoadFaceLiveData == null) mUpLoadFaceLiveData = new MutableLiveData<>();
        return mUpLoadFaceLiveData;
    }

    public MutableLiveData<List<PersonItemBean>> getPeopleDetailLiveData() {
        if (mPeopleDetailLiveData == null) mPeopleDetailLiveData = new MutableLiveData<>();
        return mPeopleDetailLiveData;
    }

    /**
     * Hands filePath to HttpClient as given. The parsed PeopleFaceDetailBean, or null on error,
     * goes to mUpLoadFaceLiveData.
     */
    public void getUpLoadFace(String filePath) {
        HttpClient.getInstance().getUploadFace(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PeopleFaceDetailBean>() {
                    @Override
                    protected void onHandleSuccess(PeopleFaceDetailBean result) {
                        mUpLoadFaceLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mUpLoadFaceLiveData.postValue(null);
                    }
                });
    }

    /**
     * Looks up people by certNumber. The result is a list, so an observer must tell an empty list
     * apart from the null that signals an error.
     */
    public void getPeopleDetail(String certNumber) {
        HttpClient.getInstance().getPeopleDetail(certNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<PersonItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<PersonItemBean> result) {
                        mPeopleDetailLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mPeopleDetailLiveData.postValue(null);
                    }
                });
    }
}
