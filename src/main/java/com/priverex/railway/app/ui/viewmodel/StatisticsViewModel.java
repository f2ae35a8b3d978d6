/*
 * Backs a statistics dashboard screen. Each fetch method asks the shared HttpClient instance for
 * one dataset, runs the request on RxJava's io scheduler and takes the callback on the Android
 * main thread. It then hands the outcome to the one MutableLiveData the screen observes for that
 * dataset. Each LiveData field is created lazily by its getter, but the callbacks write to the
 * field directly, so a caller must call the matching getter before the matching fetch method or
 * the callback meets a null field. Failures, and an empty person lookup, reach observers as a null
 * value rather than as an exception.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.ExamItemBean;
import com.priverex.railway.app.bean.MonthPeopleNumberBean;
import com.priverex.railway.app.bean.PersonDetailBean;
import com.priverex.railway.app.bean.PersonStaffBean;
import com.priverex.railway.app.bean.UserTypeNumberBean;
import com.priverex.railway.app.bean.WorkCompanyBean;
import com.priverex.railway.app.bean.WorkTypeBean;
import com.priverex.railway.app.bean.WorkUserNumberBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.util.EmptyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @packages: com.priverex.railway.app.ui.viewmodel
 * @description: 统计看板的VM
 */
public class StatisticsViewModel extends BaseViewModel {
    /**
     * Only passes the Application on to BaseViewModel; no LiveData is created here, which is why
     * each getter creates its own on first use.
     */
    public StatisticsViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Holds at most one person: the first entry of the list that getStaffInfo receives, or null
     * when that list is empty or the request failed.
     */
    private MutableLiveData<PersonDetailBean> mPersonDetailLiveData;

    /**
     * Creates the holder on the first call and returns that same instance on later calls, so the
     * observers and the getStaffInfo callback share one holder.
     */
    public MutableLiveData<PersonDetailBean> getPersonDetailLiveData() {
        if (mPersonDetailLiveData == null) {
            mPersonDetailLiveData = new MutableLiveData<>();
        }
        return mPersonDetailLiveData;
    }

    /**
     * Exam records for one ID card number as received by getExamRecords; null means the request
     * failed.
     */
    private MutableLiveData<List<ExamItemBean>> mExamLiveData;

    public MutableLiveData<List<ExamItemBean>> getExamLiveData() {
        if (mExamLiveData == null) {
            mExamLiveData = new MutableLiveData<>();
        }
        return mExamLiveData;
    }

    /**
     * Project headcount for a section and work site; unlike the other holders here it carries a
     * single bean rather than a list.
     */
    private MutableLiveData<WorkUserNumberBean> mWorkUserNumberMutableLiveData;

    public MutableLiveData<WorkUserNumberBean> getWorkUserNumberMutableLiveData() {
        if (mWorkUserNumberMutableLiveData == null) {
            mWorkUserNumberMutableLiveData = new MutableLiveData<>();
        }
        return mWorkUserNumberMutableLiveData;
    }

    private MutableLiveData<List<UserTypeNumberBean>> mUserTypeNumberLiveData;

    public MutableLiveData<List<UserTypeNumberBean>> getUserTypeNumberLiveData() {
        if (mUserTypeNumberLiveData == null) {
            mUserTypeNumberLiveData = new MutableLiveData<>();
        }
        return mUserTypeNumberLiveData;
    }

    /**
     * Per-month headcounts for one section and year, filled by getMonthPeopleNumber.
     */
    private MutableLiveData<List<MonthPeopleNumberBean>> mMonthPeopleNumberLiveData;

    public MutableLiveData<List<MonthPeopleNumberBean>> getMonthPeopleNumberLiveData() {
        if (mMonthPeopleNumberLiveData == null) {
            mMonthPeopleNumberLiveData = new MutableLiveData<>();
        }
        return mMonthPeopleNumberLiveData;
    }

    /**
     * Companies of one work area, filled by getWorkCompany.
     */
    private MutableLiveData<List<WorkCompanyBean>> mWorkCompanyLiveData;

    public MutableLiveData<List<WorkCompanyBean>> getWorkCompanyLiveData() {
        if (mWorkCompanyLiveData == null) {
            mWorkCompanyLiveData = new MutableLiveData<>();
        }
        return mWorkCompanyLiveData;
    }

    private MutableLiveData<List<WorkTypeBean>> mWorkTypeLiveData;

    public MutableLiveData<List<WorkTypeBean>> getWorkTypeLiveData() {
        if (mWorkTypeLiveData == null) {
            mWorkTypeLiveData = new MutableLiveData<>();
        }
        return mWorkTypeLiveData;
    }

    /**
     * Staff matching the four filters given to getPersonStaffList.
     */
    private MutableLiveData<List<PersonStaffBean>> mPersonStaffLiveData;

    public MutableLiveData<List<PersonStaffBean>> getPersonStaffLiveData() {
        if (mPersonStaffLiveData == null) {
            mPersonStaffLiveData = new MutableLiveData<>();
        }
        return mPersonStaffLiveData;
    }

    /*
     * 人员携带安全芯片情况    根据身份证号码获取人员信息
     * */
    public void getStaffInfo(String idCard) {
        // getPersonDetailLiveData must have been called first, because both callbacks below post
        // to the field without the lazy null check.
        HttpClient.getInstance()
                .getStaffInfo(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<PersonDetailBean>>() {
                    @Override
                    protected void onHandleSuccess(List<PersonDetailBean> result) {
                        // Only the first match is published: for a result of two beans,
                        // result.get(0) is posted and the second is dropped. An empty result posts
                        // null, the same value an error gives.
                        if (!EmptyUtil.isEmpty(result)) {
                            mPersonDetailLiveData.postValue(result.get(0));
                        } else {
                            mPersonDetailLiveData.postValue(null);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // Runs CallbackObserver's own error handling first, then posts null so a
                        // person from an earlier lookup does not stay on screen after a failed
                        // one.
                        super.onHandleError(msg);
                        mPersonDetailLiveData.postValue(null);
                    }
                });
    }

    /*
     * 人员携带安全芯片情况    根据身份证号码获取考试记录
     * */
    public void getExamRecords(String idCard) {
        // getExamLiveData must have been called first. The list is posted as received, without the
        // empty check used in getStaffInfo, so an empty list stays an empty list and only an error
        // gives null.
        HttpClient.getInstance()
                .getExamRecords(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<ExamItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamItemBean> result) {
                        mExamLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mExamLiveData.postValue(null);
                    }
                });
    }

    /*
     * 人员携带安全芯片情况    查询项目人数
     * */
    public void getWorkUserNumber(String section, String workSite) {
        // getWorkUserNumberMutableLiveData must have been called first. postValue queues the
        // update for the main thread, so two results that arrive before it runs reach observers
        // only as the later one.
        HttpClient.getInstance()
                .getWorkUserNumber(section, workSite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<WorkUserNumberBean>() {
                    @Override
                    protected void onHandleSuccess(WorkUserNumberBean result) {
                        mWorkUserNumberMutableLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mWorkUserNumberMutableLiveData.postValue(null);
                    }
                });
    }

    /*
     * 人员携带安全芯片情况    查询用户类型人数
     * */
    public void getUserTypeNumber(String section, String workSite) {
        // Takes the same section and work site filters as getWorkUserNumber but answers per user
        // type; getUserTypeNumberLiveData must have been called first.
        HttpClient.getInstance()
                .getUserTypeNumber(section, workSite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<UserTypeNumberBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserTypeNumberBean> result) {
                        mUserTypeNumberLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mUserTypeNumberLiveData.postValue(null);
                    }
                });
    }

    /*
     * 人员携带安全芯片情况    按月份查询每月人数
     * */
    public void getMonthPeopleNumber(String section, String year) {
        // The year goes to HttpClient as the given string, unchanged; getMonthPeopleNumberLiveData
        // must have been called first.
        HttpClient.getInstance()
                .getMonthPeopleNumber(section, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<MonthPeopleNumberBean>>() {
                    @Override
                    protected void onHandleSuccess(List<MonthPeopleNumberBean> result) {
                        mMonthPeopleNumberLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mMonthPeopleNumberLiveData.postValue(null);
                    }
                });
    }

    /*
     * 按工区查询单位列表
     * */
    public void getWorkCompany(String workArea) {
        // getWorkCompanyLiveData must have been called first; a failure replaces any earlier
        // company list with null.
        HttpClient.getInstance()
                .getWorkCompany(workArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<WorkCompanyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WorkCompanyBean> result) {
                        mWorkCompanyLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mWorkCompanyLiveData.postValue(null);
                    }
                });
    }

    /*
     * 检查详情   查询作业类型列表
     * */
    public void getWorkType(String unit) {
        // getWorkTypeLiveData must have been called first; the unit string is forwarded unchanged.
        HttpClient.getInstance()
                .getWorkType(unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<WorkTypeBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WorkTypeBean> result) {
                        mWorkTypeLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mWorkTypeLiveData.postValue(null);
                    }
                });
    }

    /*
     * 检查详情   人员列表
     * */
    public void getPersonStaffList(String section, String workArea, String company, String workType) {
        // The four filters are passed in the order section, work area, company, work type.
        // Swapping two of these strings still compiles, so callers must keep that order.
        // getPersonStaffLiveData must have been called first.
        HttpClient.getInstance()
                .getPersonStaffList(section, workArea, company, workType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<PersonStaffBean>>() {
                    @Override
                    protected void onHandleSuccess(List<PersonStaffBean> result) {
                        mPersonStaffLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Posting null replaces any staff list from an earlier filter, so
                        // observers must accept null as well as a list.
                        mPersonStaffLiveData.postValue(null);
                    }
                });
    }


}
