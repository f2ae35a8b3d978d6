/*
 * Loads a notification list and message details, and sends two kinds of update requests, each
 * through HttpClient and each with its own LiveData. Every request runs on an IO thread, delivers
 * its callbacks on the main thread, and posts either a result or, on failure, null. Three of the
 * four request methods write to their field directly, so the matching getter must run first;
 * getMessageUpdate goes through its getter instead and works in any order. The two update paths
 * differ: updateNotify posts a newly built SimpleResult on success, while getMessageUpdate
 * forwards the server's object.
 */
package com.priverex.railway.app.ui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.priverex.railway.app.base.BaseViewModel;
import com.priverex.railway.app.bean.MessageBean;
import com.priverex.railway.app.bean.NotifyBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotifyViewModel extends BaseViewModel {

    public NotifyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest list from getNotify, or null after a failed fetch.
     */
    private MutableLiveData<List<NotifyBean>> notifyLiveData;

    /**
     * On success it receives a newly built SimpleResult, so observers can tell success (non-null)
     * from failure (null) but cannot read any server fields.
     */
    private MutableLiveData<SimpleResult> updateNotifyLiveData;

    private MutableLiveData<MessageBean> messageLiveData;

    private MutableLiveData<SimpleResult> messageUpdateLiveData;

    public MutableLiveData<List<NotifyBean>> getNotifyLiveData() {
        if (notifyLiveData == null) {
            notifyLiveData = new MutableLiveData<>();
        }
        return notifyLiveData;
    }

    public MutableLiveData<SimpleResult> getUpdateNotifyLiveData() {
        if (updateNotifyLiveData == null) {
            updateNotifyLiveData = new MutableLiveData<>();
        }
        return updateNotifyLiveData;
    }

    public MutableLiveData<MessageBean> getMessageLiveData() {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        return messageLiveData;
    }

    public MutableLiveData<SimpleResult> getMessageUpdateLiveData() {
        if (messageUpdateLiveData == null) {
            messageUpdateLiveData = new MutableLiveData<>();
        }
        return messageUpdateLiveData;
    }

    /**
     * idCard goes unchanged to HttpClient.getNotify, and the list or null lands in notifyLiveData.
     */
    public void getNotify(String idCard) {
        HttpClient.getInstance().getNotify(idCard).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<List<NotifyBean>>() {
            @Override
            protected void onHandleSuccess(List<NotifyBean> result) {
                notifyLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                notifyLiveData.postValue(null);
            }
        });
    }

    /**
     * Reports completion only through updateNotifyLiveData; the method itself returns nothing.
     */
    public void updateNotify(String id) {
        HttpClient.getInstance().updateNotify(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<SimpleResult>() {
            @Override
            protected void onHandleSuccess(SimpleResult result) {
                //不使用服务器返回的结果，只通知成功
                updateNotifyLiveData.postValue(new SimpleResult());
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                updateNotifyLiveData.postValue(null);
            }
        });
    }

    /**
     * page is turned into its decimal string before the call, so page 2 is sent as "2".
     */
    public void getMessageInfo(String id, int page) {
        HttpClient.getInstance().getMessageInfo(id, String.valueOf(page)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<MessageBean>() {
            @Override
            protected void onHandleSuccess(MessageBean result) {
                messageLiveData.postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                messageLiveData.postValue(null);
            }
        });
    }

    public void getMessageUpdate(String id) {
        HttpClient.getInstance().getMessageUpdate(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<SimpleResult>() {
            @Override
            protected void onHandleSuccess(SimpleResult result) {
                // Calling the getter creates the LiveData if needed, so this callback does not
                // depend on getMessageUpdateLiveData having been called earlier.
                getMessageUpdateLiveData().postValue(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                getMessageUpdateLiveData().postValue(null);
            }
        });
    }
}
