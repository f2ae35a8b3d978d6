/*
 * Fetches progress data (a summary object, option lists, delay-project and progress item lists,
 * and work areas) and submits progress updates, each through HttpClient and each with its own
 * LiveData. All six requests follow one pattern: they run on an IO thread, deliver callbacks on
 * the main thread, and post the result on success or null on failure after the base error handler
 * runs. The six fields start null and only their getters create them, and the request callbacks
 * never call those getters, so a caller must get a LiveData through its getter before starting the
 * matching request. Two of the LiveData share the ProgressItemBean list type but are fed by
 * different endpoints.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.ProgressBean;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.bean.ProgressOptionItemBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.bean.WorkAreaItemBean;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SmartProgressModel extends BaseViewModel {
    public SmartProgressModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Latest ProgressBean from getProgressData, or null after a failure.
     */
    private MutableLiveData<ProgressBean> mProgressLiveData;

    private MutableLiveData<List<ProgressOptionItemBean>> mProgressOptionListLiveData;

    /**
     * Filled only by getDelayProjectListData; it has the same element type as
     * mProgressListLiveData but is a separate stream.
     */
    private MutableLiveData<List<ProgressItemBean>> mDelayProjectListLiveData;

    private MutableLiveData<List<ProgressItemBean>> mProgressListLiveData;

    /**
     * Carries the server's SimpleResult from submitProgress unchanged, or null when the submission
     * fails.
     */
    private MutableLiveData<SimpleResult> mSubmitProgressLiveData;

    private MutableLiveData<List<WorkAreaItemBean>> mWorkAreaLiveData;

    public MutableLiveData<ProgressBean> getProgressLiveData() {
        if (mProgressLiveData == null) {
            mProgressLiveData = new MutableLiveData<>();
        }
        return mProgressLiveData;
    }

    public MutableLiveData<List<ProgressOptionItemBean>> getProgressOptionListLiveData() {
        if (mProgressOptionListLiveData == null) {
            mProgressOptionListLiveData = new MutableLiveData<>();
        }
        return mProgressOptionListLiveData;
    }

    /**
     * Lazily creates and returns the LiveData that getDelayProjectListData posts into.
     */
    public MutableLiveData<List<ProgressItemBean>> getDelayProjectlistLiveData() {
        if (mDelayProjectListLiveData == null) {
            mDelayProjectListLiveData = new MutableLiveData<>();
        }
        return mDelayProjectListLiveData;
    }

    public MutableLiveData<List<ProgressItemBean>> getProgressListLiveData() {
        if (mProgressListLiveData == null) {
            mProgressListLiveData = new MutableLiveData<>();
        }
        return mProgressListLiveData;
    }

    public MutableLiveData<SimpleResult> getSubmitProgressLiveData() {
        if (mSubmitProgressLiveData == null) {
            mSubmitProgressLiveData = new MutableLiveData<>();
        }
        return mSubmitProgressLiveData;
    }

    public MutableLiveData<List<WorkAreaItemBean>> getWorkAreaLiveData() {
        if (mWorkAreaLiveData == null) {
            mWorkAreaLiveData = new MutableLiveData<>();
        }
        return mWorkAreaLiveData;
    }

    /**
     * section is passed on unchanged; the result is a single object, not a list.
     */
    public void getProgressData(String section) {
        HttpClient.getInstance().getProgressData(section).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<ProgressBean>() {
            @Override
            protected void onHandleSuccess(ProgressBean result) {
                mProgressLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mProgressLiveData.postValue(null);
            }
        });
    }

    public void getProgressOptionListData(String id, String name) {
        HttpClient.getInstance().getProgressOptionListData(id, name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<ProgressOptionItemBean>>() {
            @Override
            protected void onHandleSuccess(List<ProgressOptionItemBean> result) {
                mProgressOptionListLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mProgressOptionListLiveData.postValue(null);
            }
        });
    }

    /**
     * Both strings go straight to HttpClient, and the posted list lands in the delay-project
     * LiveData, not in the progress-list one.
     */
    public void getDelayProjectListData(String id, String state) {
        HttpClient.getInstance().getDelayProjectListData(id, state).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<ProgressItemBean>>() {
            @Override
            protected void onHandleSuccess(List<ProgressItemBean> result) {
                mDelayProjectListLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mDelayProjectListLiveData.postValue(null);
            }
        });
    }

    /**
     * All three strings are passed on as-is, and each result replaces the previous value of
     * mProgressListLiveData.
     */
    public void getProgressListData(String id, String type, String filter) {
        HttpClient.getInstance().getProgressListData(id, type, filter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<ProgressItemBean>>() {
            @Override
            protected void onHandleSuccess(List<ProgressItemBean> result) {
                mProgressListLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mProgressListLiveData.postValue(null);
            }
        });
    }

    /**
     * The map is sent unchanged. Observers of getSubmitProgressLiveData get the server's
     * SimpleResult on success or null on failure, so a non-null value is the only success signal.
     */
    public void submitProgress(Map<String, String> map) {
        HttpClient.getInstance().submitProgress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<SimpleResult>() {
            @Override
            protected void onHandleSuccess(SimpleResult result) {
                mSubmitProgressLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mSubmitProgressLiveData.postValue(null);
            }
        });
    }

    /**
     * Looks up the work areas for a section; an empty list still counts as success and is kept
     * distinct from the null posted on failure.
     */
    public void getWorkAreaBySection(String section) {
        HttpClient.getInstance().getWorkAreaBySection(section).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<WorkAreaItemBean>>() {
            @Override
            protected void onHandleSuccess(List<WorkAreaItemBean> result) {
                mWorkAreaLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                mWorkAreaLiveData.postValue(null);
            }
        });
    }

}
