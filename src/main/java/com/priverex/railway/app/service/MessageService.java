/*
 * Started service that polls the logged-in user's notices on a main-thread Handler loop, every
 * Constants.MESSAGE_REFRESH_TIME, and posts a system notification for each unread notice not
 * already notified. Notified ids go into an in-memory set that lasts as long as the service, so
 * each id yields at most one notification until the service is created again. onDestroy stops the
 * loop.
 */
package com.priverex.railway.app.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.bean.NotifyBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.notification.Notifications;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 消息服务：定时获取消息列表，未读消息发送通知
 */
public class MessageService extends Service {
    private static final String TAG = "MessageService";

    private NotificationManager mNM;
    private final Handler mHandler = new Handler();
    //已发送过通知的消息
    private final Set<String> mNotifiedIds = new HashSet<>();

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadNotify();
            // Rescheduling after each load keeps polling going while the user is logged out.
            mHandler.postDelayed(this, Constants.MESSAGE_REFRESH_TIME);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, MessageService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting with no delay makes the first poll happen at once.
        mHandler.post(mRefreshRunnable);
    }

    /**
     * 获取消息通知（未登录时不获取）
     */
    private void loadNotify() {
        LoginBean loginBean = LoginManager.getInstance().getUserInfo();
        // Polling is skipped while there is no user info; the loop keeps running and tries again
        // later.
        if (EmptyUtil.isEmpty(loginBean)) {
            return;
        }
        HttpClient.getInstance().getNotify(loginBean.getCERTNUMBR())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<List<NotifyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<NotifyBean> notifyBeans) {
                        if (EmptyUtil.isEmpty(notifyBeans)) {
                            return;
                        }
                        for (NotifyBean bean : notifyBeans) {
                            // The status check runs first, so notices with other status values
                            // never enter the set. add returns false for an id already there.
                            // Example: poll one returns A with status 0 and B with status 1, and
                            // only A is notified. Poll two returns A and C, both with status 0,
                            // and only C is notified.
                            if (bean.getSTATUS() == 0F && mNotifiedIds.add(bean.getNOTICEID())) {
                                Notifications.getInstance().sendSimpleNotification(MessageService.this, mNM, bean);
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        LogUtil.e(TAG, "获取消息失败：" + message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable ends the polling loop.
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is only started.
        return null;
    }
}
