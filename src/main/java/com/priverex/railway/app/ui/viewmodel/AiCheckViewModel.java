/*
 * Fetches AI-check and safety-question data through the HttpClient singleton and hands each result
 * to the UI through its own MutableLiveData. Each getter lazily creates one LiveData and keeps
 * returning that instance. Each request method runs its call on the RxJava io scheduler, switches
 * to the main thread, and posts the result into the matching field. A caller must obtain the
 * LiveData through its getter before starting the request, because the callbacks use the fields
 * directly and a field that was never fetched is still null. Failures post null; except for
 * submission, a null success result is posted as is, so observers cannot tell the two apart.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.AiCheckCountInfoBean;
import com.priverex.railway.app.bean.AiCheckDeviceBean;
import com.priverex.railway.app.bean.AiCheckHistoryBean;
import com.priverex.railway.app.bean.AiCheckQuestionListBean;
import com.priverex.railway.app.bean.AiCheckTodayBean;
import com.priverex.railway.app.bean.ReportAiCheckBean;
import com.priverex.railway.app.bean.SafeQuestionCountBean;
import com.priverex.railway.app.bean.SafeQuestionInfoBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class AiCheckViewModel extends BaseViewModel {

    /**
     * Like every LiveData field below, this stays null until its getter is first called, and is
     * then reused for every later request.
     */
    private MutableLiveData<AiCheckTodayBean> mAiCheckTodayListLiveData;
    private MutableLiveData<SimpleResult> mSubmitInfoLiveData;
    /**
     * Filled by the lookup by record id in getAiCheckDetail.
     */
    private MutableLiveData<AiCheckDeviceBean> mGetAiCheckDetailLiveData;
    /**
     * Same bean type as the detail field but filled by the QR-code lookup, so the two results
     * never overwrite each other.
     */
    private MutableLiveData<AiCheckDeviceBean> mGetAiCheckInfoByQrLiveData;
    private MutableLiveData<AiCheckHistoryBean> mAiCheckHistoryListLiveData;
    private MutableLiveData<List<AiCheckQuestionListBean>> mAiCheckQuestionListLiveData;
    /**
     * One map per list element, passed on unchanged from the response.
     */
    private MutableLiveData<List<Map<String, Integer>>> mAiCheckCountLiveData;
    private MutableLiveData<SafeQuestionCountBean> mSafeQuestionCountLiveData;
    private MutableLiveData<AiCheckCountInfoBean> mAiCheckCountInfoLiveData;
    private MutableLiveData<SafeQuestionInfoBean> mSafeQuestionInfoLiveData;

    public AiCheckViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the LiveData on first call and returns that same instance afterwards; call it before
     * getAiCheckListToday, whose callbacks post into this field.
     */
    public MutableLiveData<AiCheckTodayBean> getAiCheckTodayListLiveData() {
        if (mAiCheckTodayListLiveData == null) {
            mAiCheckTodayListLiveData = new MutableLiveData<>();
        }
        return mAiCheckTodayListLiveData;
    }

    /**
     * Must be called before submitAiCheckInfo so that its callbacks have a LiveData to post into.
     */
    public MutableLiveData<SimpleResult> getSubmitInfoLiveData() {
        if (mSubmitInfoLiveData == null) {
            mSubmitInfoLiveData = new MutableLiveData<>();
        }
        return mSubmitInfoLiveData;
    }

    /**
     * Must be called before getAiCheckDetail, for the same reason.
     */
    public MutableLiveData<AiCheckDeviceBean> getGetAiCheckDetailLiveData() {
        if (mGetAiCheckDetailLiveData == null) {
            mGetAiCheckDetailLiveData = new MutableLiveData<>();
        }
        return mGetAiCheckDetailLiveData;
    }

    /**
     * Must be called before getAiCheckDetailByQr, which posts into this field.
     */
    public MutableLiveData<AiCheckDeviceBean> getGetAiCheckInfoByQrLiveData() {
        if (mGetAiCheckInfoByQrLiveData == null) {
            mGetAiCheckInfoByQrLiveData = new MutableLiveData<>();
        }
        return mGetAiCheckInfoByQrLiveData;
    }

    public MutableLiveData<AiCheckHistoryBean> getAiCheckHistoryListLiveData() {
        if (mAiCheckHistoryListLiveData == null) {
            mAiCheckHistoryListLiveData = new MutableLiveData<>();
        }
        return mAiCheckHistoryListLiveData;
    }

    /**
     * Must be called before getAiCheckQuestionList; repeated calls share one instance, so every
     * observer sees each posted list.
     */
    public MutableLiveData<List<AiCheckQuestionListBean>> getAiCheckQuestionListLiveData() {
        if (mAiCheckQuestionListLiveData == null) {
            mAiCheckQuestionListLiveData = new MutableLiveData<>();
        }
        return mAiCheckQuestionListLiveData;
    }

    public MutableLiveData<List<Map<String, Integer>>> getAiCheckCountLiveData() {
        if (mAiCheckCountLiveData == null) {
            mAiCheckCountLiveData = new MutableLiveData<>();
        }
        return mAiCheckCountLiveData;
    }

    public MutableLiveData<SafeQuestionCountBean> getSafeQuestionCountLiveData() {
        if (mSafeQuestionCountLiveData == null) {
            mSafeQuestionCountLiveData = new MutableLiveData<>();
        }
        return mSafeQuestionCountLiveData;
    }

    public MutableLiveData<AiCheckCountInfoBean> getAiCheckCountInfoLiveData() {
        if (mAiCheckCountInfoLiveData == null) {
            mAiCheckCountInfoLiveData = new MutableLiveData<>();
        }
        return mAiCheckCountInfoLiveData;
    }

    public MutableLiveData<SafeQuestionInfoBean> getSafeQuestionInfoLiveData() {
        if (mSafeQuestionInfoLiveData == null) {
            mSafeQuestionInfoLiveData = new MutableLiveData<>();
        }
        return mSafeQuestionInfoLiveData;
    }

    //安全库列表
    public void getAiCheckQuestionList(String id) {
        // The id goes to getDeviceInfoQuestionList; the network work runs on an io thread and the
        // callbacks run on the main thread.
        HttpClient.getInstance()
                .getDeviceInfoQuestionList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<AiCheckQuestionListBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AiCheckQuestionListBean> result) {
                        // Posts the list as received, so an empty list stays empty and remains
                        // distinct from the null posted on error.
                        mAiCheckQuestionListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // The base observer's error handling runs first; the null that follows
                        // tells observers the request failed.
                        super.onHandleError(msg);
                        mAiCheckQuestionListLiveData.postValue(null);
                    }
                });
    }

    //AI Check Today List
    public void getAiCheckListToday(String id, String page) {

        // The id and page strings are passed through unchanged, and each response replaces the
        // previously posted page rather than being appended to it.
        HttpClient.getInstance()
                .getAiCheckListToday(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AiCheckTodayBean>() {
                    @Override
                    protected void onHandleSuccess(AiCheckTodayBean result) {
                        mAiCheckTodayListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Observers get null on failure, so they must check for null before
                        // reading the bean.
                        mAiCheckTodayListLiveData.postValue(null);
                    }
                });
    }

    //AI Check History List
    public void getAiCheckListHistory(String userId, String isDimension, String taskId, String inspectionRes, String page) {

        // All five filters go to the server as given, in this order: userId, isDimension, taskId,
        // inspectionRes, page.
        HttpClient.getInstance()
                .getAiCheckListHistory(userId, isDimension, taskId, inspectionRes, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AiCheckHistoryBean>() {
                    @Override
                    protected void onHandleSuccess(AiCheckHistoryBean result) {
                        mAiCheckHistoryListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mAiCheckHistoryListLiveData.postValue(null);
                    }
                });
    }

    //AI Check bean提交
    public void submitAiCheckInfo(ReportAiCheckBean bean) {

        // The whole ReportAiCheckBean is sent as one request; the reply reaches observers only
        // through mSubmitInfoLiveData.
        HttpClient.getInstance()
                .submitAiCheckInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {
                    @Override
                    protected void onHandleSuccess(SimpleResult result) {
                        // A null success body becomes an empty SimpleResult, so null on this
                        // LiveData only ever comes from onHandleError, and observers can test for
                        // null to detect a failed submission.
                        mSubmitInfoLiveData.postValue(result == null ? new SimpleResult() : result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mSubmitInfoLiveData.postValue(null);
                    }
                });
    }

    //获取aicheck Detail
    public void getAiCheckDetail(String id) {

        // Looks up a record by its id, while getAiCheckDetailByQr uses getDeviceInfoByQrId; the
        // two results land in separate LiveData objects.
        HttpClient.getInstance()
                .getAiCheckDetailInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AiCheckDeviceBean>() {
                    @Override
                    protected void onHandleSuccess(AiCheckDeviceBean result) {
                        mGetAiCheckDetailLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mGetAiCheckDetailLiveData.postValue(null);
                    }
                });
    }

    //通过二维码获取aicheck Detail
    public void getAiCheckDetailByQr(String id) {

        // The id read from a QR code is passed unchanged to getDeviceInfoByQrId.
        HttpClient.getInstance()
                .getDeviceInfoByQrId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AiCheckDeviceBean>() {
                    @Override
                    protected void onHandleSuccess(AiCheckDeviceBean result) {
                        mGetAiCheckInfoByQrLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Null here means the QR lookup failed, or that the server returned no
                        // bean.
                        mGetAiCheckInfoByQrLiveData.postValue(null);
                    }
                });
    }

    //获取aicheck 检查状态
    public void getAiCheckCount() {
        // Takes no arguments; the list of maps is posted without any conversion, so observers read
        // the keys themselves.
        HttpClient.getInstance()
                .getAiCheckCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<Map<String, Integer>>>() {
                    @Override
                    protected void onHandleSuccess(List<Map<String, Integer>> result) {
                        // A null or empty list on success is posted as is.
                        mAiCheckCountLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mAiCheckCountLiveData.postValue(null);
                    }
                });
    }

    //获取安全问答检查状态
    public void getSafeQuestionCount() {
        // Same pattern as getAiCheckCount, but the result is a single SafeQuestionCountBean.
        HttpClient.getInstance()
                .getSafeQuestionCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SafeQuestionCountBean>() {
                    @Override
                    protected void onHandleSuccess(SafeQuestionCountBean result) {
                        mSafeQuestionCountLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mSafeQuestionCountLiveData.postValue(null);
                    }
                });
    }

    //获取aicheck 检查个数状态
    public void getAiCheckCountInfo() {
        // Fetches the count summary into mAiCheckCountInfoLiveData, which
        // getAiCheckCountInfoLiveData must have created first.
        HttpClient.getInstance()
                .getAiCheckCountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AiCheckCountInfoBean>() {

                    @Override
                    protected void onHandleSuccess(AiCheckCountInfoBean result) {
                        mAiCheckCountInfoLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mAiCheckCountInfoLiveData.postValue(null);
                    }
                });
    }

    //获取安全问答检查个数状态
    public void getSafeQuestionInfo() {
        // The last of the parameterless status requests; like the others, it posts null on error.
        HttpClient.getInstance()
                .getSafeQuestionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SafeQuestionInfoBean>() {
                    @Override
                    protected void onHandleSuccess(SafeQuestionInfoBean result) {
                        mSafeQuestionInfoLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        mSafeQuestionInfoLiveData.postValue(null);
                    }
                });
    }
}
