/*
 * Started service that handles taps on the notifications posted by Notifications. For
 * ACTION_SIMPLE it reads the NotifyBean extra and sends the notice ID to the server through
 * updateNotify. When that call succeeds, it opens the detail screen with the safety ID and the
 * numeric type. The request runs on the io scheduler and its callbacks on the main thread.
 * START_STICKY lets the system restart the service with a null intent, which the null check skips.
 */
package com.priverex.railway.app.notification;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.priverex.railway.app.bean.NotifyBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationService extends Service {
    private static final String TAG = "NotificationService";

    private Context mContext;
    private NotificationManager mNM;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction() != null) {
                Log.i(TAG, "通知消息处理：" + intent.getAction());
                String action = intent.getAction();
                // Only ACTION_SIMPLE has a case. ACTION_DELETE and any other action fall through
                // doing nothing, and the service still returns START_STICKY.
                switch (action) {
                    case Notifications.ACTION_SIMPLE://点击通知信息
                        NotifyBean notify = (NotifyBean) intent.getSerializableExtra(Notifications.EXTRA_NOTIFY);
                        updateStatue(notify.getNOTICEID(), notify.getSAFETYID(), notify.getNOTICETYPE2ID(), new OnUpdateStatueListener() {
                            @Override
                            public void updateSuccess(String id, String type) {
                                //跳转到详情界面
                                AppUtil.openNewSafeDetailActivity("消息详情", id, Integer.parseInt(type));


                            }
                        });
                        break;


                }
            }
        }

        return START_STICKY;
    }

    /**
     * 更新通知消息的状态
     */
    public void updateStatue(String noticeId, String safeId, String safeType,OnUpdateStatueListener listener) {
        // Only noticeId goes to the server. safeId and safeType are just passed back through the
        // listener after success.
        HttpClient.getInstance().updateNotify(noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {

                    @Override
                    protected void onHandleSuccess(SimpleResult simpleResult) {
                        // The listener may be null, in which case a successful update has no
                        // follow-up.
                        if (!EmptyUtil.isEmpty(listener)) {
                            listener.updateSuccess(safeId, safeType);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        // super toasts only a non-empty message, while ToastUtil.showShort runs
                        // for every message, including empty ones.
                        super.onHandleError(message);
                        ToastUtil.showShort(message);
                    }
                });
    }


    public interface OnUpdateStatueListener {
        void updateSuccess(String id,String type);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }
}
