/*
 * Fetches daily-report data for the UI and publishes each result through its own LiveData holder.
 * Every public fetch method asks the HttpClient singleton for an RxJava stream, runs the request
 * on the io scheduler and switches to the main thread. Its CallbackObserver then posts either the
 * response or null into the matching holder. The holders are created lazily by their getters, but
 * the callbacks read the fields directly. A screen must therefore call a getter, normally to
 * observe it, before starting the matching fetch, or the field is still null when the callback
 * runs. Null in any holder marks a failed request.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.BridgeItemBean;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.util.EmptyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DailyViewModel extends BaseViewModel {

    /**
     * Each holder keeps only the latest posted value, and a newly attached observer receives that
     * value at once. Repeated fetches into the same holder replace it, so when two calls overlap,
     * the response that arrives last wins, not the one requested last.
     */
    private MutableLiveData<List<DailyInputInfoBean>> dailyInputLiveData;

    private MutableLiveData<List<DailyInputInfoBean>> ponsInputLiveData;

    private MutableLiveData<List<DailyInputInfoBean>> roadbedInputLiveData;

    /**
     * Bridge and roadbed lists share the BridgeItemBean element type but live in separate holders,
     * so observing one is never updated by fetches of the other.
     */
    private MutableLiveData<List<BridgeItemBean>> bridgeListLiveData;

    private MutableLiveData<List<BridgeItemBean>> roadbedListLiveData;

    /**
     * Receives a newly built SimpleResult on success rather than the server's body (see
     * getAddDaily), and null on failure.
     */
    private MutableLiveData<SimpleResult> addDailyLiveData;

    private MutableLiveData<List<DailyListItemBean>> dailyListLiveData;

    /**
     * Filled by section-and-date queries, while dailyInfoDetailLiveData below is filled by
     * name-and-date queries; they share an element type but not a source.
     */
    private MutableLiveData<List<DailyInputInfoBean>> dailyDetailLiveData;

    private MutableLiveData<List<DailyInputInfoBean>> dailyInfoDetailLiveData;

    private MutableLiveData<SimpleResult> delDailyLiveData;

    private MutableLiveData<List<DailyNewsBean>> dailyNewsLiveData;

    public DailyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the holder on the first call and returns that same instance on every later call.
     * Observers and the fetch callback therefore share one object only if this runs before
     * getDailyInput's callback fires.
     */
    public MutableLiveData<List<DailyInputInfoBean>> getDailyInputLiveData() {
        if (dailyInputLiveData == null) dailyInputLiveData = new MutableLiveData<>();
        return dailyInputLiveData;
    }

    public MutableLiveData<List<DailyInputInfoBean>> getPonsInputLiveData() {
        if (ponsInputLiveData == null) ponsInputLiveData = new MutableLiveData<>();
        return ponsInputLiveData;
    }

    public MutableLiveData<List<DailyInputInfoBean>> getRoadbedInputLiveData() {
        if (roadbedInputLiveData == null) roadbedInputLiveData = new MutableLiveData<>();
        return roadbedInputLiveData;
    }

    public MutableLiveData<List<BridgeItemBean>> getBridgeListLiveData() {
        if (bridgeListLiveData == null) bridgeListLiveData = new MutableLiveData<>();
        return bridgeListLiveData;
    }

    public MutableLiveData<List<BridgeItemBean>> getRoadbedListLiveData() {
        if (roadbedListLiveData == null) roadbedListLiveData = new MutableLiveData<>();
        return roadbedListLiveData;
    }

    public MutableLiveData<SimpleResult> getAddDailyLiveData() {
        if (addDailyLiveData == null) addDailyLiveData = new MutableLiveData<>();
        return addDailyLiveData;
    }

    public MutableLiveData<List<DailyListItemBean>> getDailyListLiveData() {
        if (dailyListLiveData == null) dailyListLiveData = new MutableLiveData<>();
        return dailyListLiveData;
    }

    public MutableLiveData<List<DailyInputInfoBean>> getDailyDetailLiveData() {
        if (dailyDetailLiveData == null) dailyDetailLiveData = new MutableLiveData<>();
        return dailyDetailLiveData;
    }

    public MutableLiveData<List<DailyInputInfoBean>> getDailyInfoDetailLiveData() {
        if (dailyInfoDetailLiveData == null) dailyInfoDetailLiveData = new MutableLiveData<>();
        return dailyInfoDetailLiveData;
    }

    public MutableLiveData<SimpleResult> getDelDailyLiveData() {
        if (delDailyLiveData == null) delDailyLiveData = new MutableLiveData<>();
        return delDailyLiveData;
    }

    public MutableLiveData<List<DailyNewsBean>> getDailyNewsLiveData() {
        if (dailyNewsLiveData == null) dailyNewsLiveData = new MutableLiveData<>();
        return dailyNewsLiveData;
    }

    /**
     * Loads the input entries for a section. subscribeOn moves the network call to the io pool and
     * observeOn brings both callbacks back to the main thread.
     */
    public void getDailyInput(String section) {
        HttpClient.getInstance().getDailyInputInfo(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInputInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInputInfoBean> result) {
                        // postValue queues the value for the main thread instead of setting it
                        // immediately; if several posts land before dispatch, observers see only
                        // the last one.
                        dailyInputLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // The base handling runs first; the null posted afterwards is what
                        // observers use to detect the failure, so an observer must null-check
                        // before reading the list.
                        super.onHandleError(msg);
                        dailyInputLiveData.postValue(null);
                    }
                });
    }

    /**
     * Same flow as getDailyInput, keyed by ponsname and published to ponsInputLiveData, which must
     * already have been created through its getter.
     */
    public void getPonsInput(String ponsname) {
        HttpClient.getInstance().getPonsInputInfo(ponsname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInputInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInputInfoBean> result) {
                        ponsInputLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        ponsInputLiveData.postValue(null);
                    }
                });
    }

    /**
     * Same flow keyed by bedname; results go to roadbedInputLiveData, not to roadbedListLiveData,
     * which getRoadbedList fills.
     */
    public void getRoadbedInput(String bedname) {
        HttpClient.getInstance().getBedInputInfo(bedname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInputInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInputInfoBean> result) {
                        roadbedInputLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        roadbedInputLiveData.postValue(null);
                    }
                });
    }

    /**
     * Requests the bridge list for a section; success posts the list and failure posts null to
     * bridgeListLiveData.
     */
    public void getBridgeList(String section) {
        HttpClient.getInstance().getBridgeList(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<BridgeItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<BridgeItemBean> result) {
                        bridgeListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        bridgeListLiveData.postValue(null);
                    }
                });
    }

    /**
     * Calls a separate HttpClient endpoint from getBridgeList, although both return BridgeItemBean
     * lists, and writes only to roadbedListLiveData.
     */
    public void getRoadbedList(String section) {
        HttpClient.getInstance().getRoadbedList(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<BridgeItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<BridgeItemBean> result) {
                        roadbedListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        roadbedListLiveData.postValue(null);
                    }
                });
    }

    /**
     * Submits a daily report passed as a JSON string, sent unchanged, so the caller must build the
     * full payload.
     */
    public void getAddDaily(String json) {
        HttpClient.getInstance().getAddDaily(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {
                    @Override
                    protected void onHandleSuccess(SimpleResult result) {
                        // Posting a new object instead of result means the value is non-null
                        // whatever result holds. Observers learn only that the call succeeded
                        // (non-null) or failed (null), not any field of the response.
                        addDailyLiveData.postValue(new SimpleResult());
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        addDailyLiveData.postValue(null);
                    }
                });
    }

    /**
     * Fetches the list of daily reports for a section; an empty list and the null from an error
     * reach observers as different values.
     */
    public void getDailyList(String section) {
        HttpClient.getInstance().getDailyList(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyListItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyListItemBean> result) {
                        dailyListLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dailyListLiveData.postValue(null);
                    }
                });
    }

    /**
     * Fetches one day's entries for a section. Both arguments are forwarded unchanged, so the date
     * must already be in the form the server expects.
     */
    public void getDailyDetailByDate(String section, String date) {
        HttpClient.getInstance().getDailyInfoByDate(section, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInputInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInputInfoBean> result) {
                        dailyDetailLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dailyDetailLiveData.postValue(null);
                    }
                });
    }

    /**
     * Keyed by name and date rather than section, and published to dailyInfoDetailLiveData so it
     * does not overwrite the by-date results in dailyDetailLiveData.
     */
    public void getDailyInfoToDetail(String name, String date) {
        HttpClient.getInstance().getDailyItemToDetail(name, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyInputInfoBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyInputInfoBean> result) {
                        dailyInfoDetailLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dailyInfoDetailLiveData.postValue(null);
                    }
                });
    }

    /**
     * Deletes the report for a section and date and publishes the outcome to delDailyLiveData.
     */
    public void getDelDaily(String section, String date) {
        HttpClient.getInstance().getDelDaily(section, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {
                    @Override
                    protected void onHandleSuccess(SimpleResult result) {
                        // A response that EmptyUtil judges empty is swapped for a new
                        // SimpleResult, so an empty response still reaches observers as an object
                        // rather than looking like the null posted on error.
                        SimpleResult data = EmptyUtil.isEmpty(result) ? new SimpleResult() : result;
                        delDailyLiveData.postValue(data);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        delDailyLiveData.postValue(null);
                    }
                });
    }

    /**
     * Fetches news items for a section and date into dailyNewsLiveData, following the same
     * success-or-null pattern as the other fetches.
     */
    public void getDailyNews(String section, String date) {
        HttpClient.getInstance().getDailyNews(section, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<DailyNewsBean>>() {
                    @Override
                    protected void onHandleSuccess(List<DailyNewsBean> result) {
                        dailyNewsLiveData.postValue(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        dailyNewsLiveData.postValue(null);
                    }
                });
    }
}
