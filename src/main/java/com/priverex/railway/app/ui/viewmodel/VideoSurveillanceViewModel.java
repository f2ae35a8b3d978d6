/*
 * Backs a video surveillance screen with two lookups: the work areas of a section, and the videos
 * of a section and work area. Each is fetched through the HttpClient instance on the io scheduler
 * and delivered on the main thread into its own MutableLiveData. The holders are created lazily by
 * their getters while the callbacks use the fields directly, so each getter must run before its
 * fetch. A failed request posts null; a successful one posts the list as received.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.VideoItemBean;
import com.priverex.railway.app.bean.WorkAreaBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @packages: com.priverex.railway.app.ui.viewmodel
 * @description: 视频监控的VM
 */
public class VideoSurveillanceViewModel extends BaseViewModel {
    public VideoSurveillanceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the work areas received by getVideoSection, or null after a failure.
     */
    private MutableLiveData<List<WorkAreaBean>> mVideoSectionLiveData;

    public MutableLiveData<List<WorkAreaBean>> getVideoSectionLiveData() {
        if (mVideoSectionLiveData == null) {
            mVideoSectionLiveData = new MutableLiveData<>();
        }
        return mVideoSectionLiveData;
    }


    /**
     * Holds the videos received by getVideoList, or null after a failure.
     */
    private MutableLiveData<List<VideoItemBean>> mVideoListLiveData;

    public MutableLiveData<List<VideoItemBean>> getVideoListLiveData() {
        if (mVideoListLiveData == null) {
            mVideoListLiveData = new MutableLiveData<>();
        }
        return mVideoListLiveData;
    }


    /*
     * 获取视频分类
     * */
    public void getVideoSection(String section) {
        // getVideoSectionLiveData must have been called first, because the callbacks post to the
        // field without a null check.
        HttpClient.getInstance()
                .getVideoSection(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<WorkAreaBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WorkAreaBean> result) {
                        mVideoSectionLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Posting null replaces any list from an earlier section, so failed
                        // lookups do not leave stale work areas for observers.
                        mVideoSectionLiveData.postValue(null);
                    }
                });
    }

    /*
     * 获取视频列表
     * */
    public void getVideoList(String section, String workArea) {
        // getVideoListLiveData must have been called first; the section and work area strings go
        // to HttpClient unchanged.
        HttpClient.getInstance()
                .getVideoList(section, workArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<VideoItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<VideoItemBean> result) {
                        mVideoListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mVideoListLiveData.postValue(null);
                    }
                });
    }

}
