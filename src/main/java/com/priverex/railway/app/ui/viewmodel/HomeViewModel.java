/*
 * Loads the home screen's data (banners, a summary, a question entry, per-item progress and daily
 * info) and publishes each through a separate lazily created LiveData holder. Each fetch method
 * follows one path: an HttpClient singleton request on the io scheduler, callbacks on the main
 * thread, then postValue of the response, or of null on error. Because the callbacks use the
 * fields directly, each getter has to run before its fetch. The holders are independent, so the
 * five requests may complete in any order.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.BannerBean;
import com.priverex.railway.app.bean.DailyInfoBean;
import com.priverex.railway.app.bean.HomeBean;
import com.priverex.railway.app.bean.HomeQuestionBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * Filled by getHomeListData and exposed by getHomeListLiveData; despite the differing names,
     * this is the single holder for the home summary.
     */
    private MutableLiveData<HomeBean> mHomeLiveData;

    private MutableLiveData<List<BannerBean>> mBannerLiveData;

    private MutableLiveData<HomeQuestionBean> mHomeQuestionLiveData;

    /**
     * Holds progress rows typed as HomeBean's nested ProgressBean. They are loaded by their own
     * request, not taken from the HomeBean in mHomeLiveData.
     */
    private MutableLiveData<List<HomeBean.ProgressBean>> mHomeProgressLiveData;

    private MutableLiveData<List<DailyInfoBean>> mDailyInfoLiveData;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HomeBean> getHomeListLiveData() {
        if (mHomeLiveData == null) mHomeLiveData = new MutableLiveData<>();
        return mHomeLiveData;
    }

    public MutableLiveData<List<BannerBean>> getBannerLiveData() {
        if (mBannerLiveData == null) mBannerLiveData = new MutableLiveData<>();
        return mBannerLiveData;
    }

    public MutableLiveData<HomeQuestionBean> getHomeQuestionLiveData() {
        if (mHomeQuestionLiveData == null) mHomeQuestionLiveData = new MutableLiveData<>();
        return mHomeQuestionLiveData;
    }

    public MutableLiveData<List<HomeBean.ProgressBean>> getHomeProgressLiveData() {
        if (mHomeProgressLiveData == null) mHomeProgressLiveData = new MutableLiveData<>();
        return mHomeProgressLiveData;
    }

    public MutableLiveData<List<DailyInfoBean>> getDailyInfoLiveData() {
        if (mDailyInfoLiveData == null) mDailyInfoLiveData = new MutableLiveData<>();
        return mDailyInfoLiveData;
    }

    /**
     * Takes no arguments, so each call requests the full banner list again and replaces the
     * previous value.
     */
    public void getBannerList() {
        HttpClient.getInstance().getBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<BannerBean>>() {
                    @Override
                    protected void onHandleSuccess(List<BannerBean> result) {
                        mBannerLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mBannerLiveData.postValue(null);
                    }
                });
    }

    /**
     * Sends both section and idCard with the request; the whole HomeBean is posted as one value,
     * or null on error.
     */
    public void getHomeListData(String section, String idCard) {
        HttpClient.getInstance().getHomeListData(section, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<HomeBean>() {
                    @Override
                    protected void onHandleSuccess(HomeBean result) {
                        mHomeLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mHomeLiveData.postValue(null);
                    }
                });
    }

    public void getHomeQuestion() {
        HttpClient.getInstance().getHomeQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<HomeQuestionBean>() {
                    @Override
                    protected void onHandleSuccess(HomeQuestionBean result) {
                        mHomeQuestionLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mHomeQuestionLiveData.postValue(null);
                    }
                });
    }

    /**
     * The four strings are forwarded in declared order with no checks here, so the caller must
     * supply a valid type, project name and time range.
     */
    public void getHomeItemProgress(String type, String projectName, String startTime, String endTime) {
        HttpClient.getInstance().getHomeItemProgress(type, projectName, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<HomeBean.ProgressBean>>() {
                    @Override
                    protected void onHandleSuccess(List<HomeBean.ProgressBean> result) {
                        mHomeProgressLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mHomeProgressLiveData.postValue(null);
                    }
                });
    }

    /**
     * 获取每日信息
     *
     * @param workArea 工区
     * @param time     时间
     */
    public void getDailyInfo(String workArea, String time) {
        // Posts null on error like the other fetches, so an observer of mDailyInfoLiveData must
        // null-check before iterating the list.
        HttpClient.getInstance().getDailyInfo(workArea, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInfoBean> result) {
                        mDailyInfoLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mDailyInfoLiveData.postValue(null);
                    }
                });
    }
}
