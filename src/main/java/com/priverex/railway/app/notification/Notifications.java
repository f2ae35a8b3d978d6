/*
 * Lazily created singleton that posts notifications for NotifyBean items. Each post carries the
 * bean in an ACTION_SIMPLE intent aimed at NotificationService, and adds an ACTION_DELETE intent
 * for dismissal. The static counter NOTIFICATION_SAMPLE serves as both the notification ID and the
 * content PendingIntent's request code, and it is incremented after each post. The builder is
 * created only on API level 26 and above, on the NotificationChannels.IMPORTANCE channel.
 */
package com.priverex.railway.app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.NotifyBean;

public class Notifications {
    public static final String EXTRA_NOTIFY = "extra_notify";
    public static final String ACTION_SIMPLE = "com.cyc.railway.app.ACTION_SIMPLE";
    public static final String ACTION_DELETE = "com.cyc.railway.app.ACTION_DELETE";
    /**
     * Static and in memory only, so it returns to 0 when the process restarts.
     */
    public static int NOTIFICATION_SAMPLE = 0;

    /**
     * volatile, so a thread outside the lock sees a fully constructed instance under
     * double-checked locking.
     */
    private static volatile Notifications sInstance = null;

    private Notifications() {
    }

    public static Notifications getInstance() {
        if (sInstance == null) {
            synchronized (Notifications.class) {
                if (sInstance == null) {
                    sInstance = new Notifications();
                }
            }
        }
        return sInstance;
    }


    public void sendSimpleNotification(Context mContext, NotificationManager notificationManager, NotifyBean notifyBean) {
        Intent mIntent = new Intent(mContext, NotificationService.class);
        mIntent.putExtra(EXTRA_NOTIFY, notifyBean);
        mIntent.setAction(ACTION_SIMPLE);
        // Distinct request codes keep each notification's extras apart. The first post uses code 0
        // and ID 0, the next uses 1, and so on.
        PendingIntent mPendingIntent = PendingIntent.getService(mContext,
                NOTIFICATION_SAMPLE,
                mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //删除通知时发给服务的意图
        Intent intent = new Intent(mContext, NotificationService.class);
        intent.setAction(ACTION_DELETE);
        // Same intent and request code on every post, so all notifications share one delete
        // PendingIntent.
        PendingIntent deletePendingIntent = PendingIntent.getService(mContext, 0, intent, 0);

        Notification.Builder nb = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nb = new Notification.Builder(mContext, NotificationChannels.IMPORTANCE)
                    // 设置通知小图标
                    .setSmallIcon(R.mipmap.ic_launcher)
                    // 设置通知标题
                    .setContentTitle(notifyBean.getNOTICETYPE1())
                    // 设置通知内容
                    .setContentText(notifyBean.getNOTICECONTEXT() + "->" + notifyBean.getNOTICETYPE2())
                    // 点击后自动消失
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    // 设置大图
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    // 设置意图：点击时交由服务处理
                    .setContentIntent(mPendingIntent)
                    .setDeleteIntent(deletePendingIntent);
        }


        // 通过builder.build()方法生成Notification对象,并发送通知，id=NOTIFICATION_SAMPLE
        notificationManager.notify(NOTIFICATION_SAMPLE, nb.build());
        // Incremented after posting, so the next notification gets a new ID instead of replacing
        // this one.
        NOTIFICATION_SAMPLE ++;
    }


    public void clearAllNotification(NotificationManager notificationManager) {
        // Cancels every notification from the app, not only those posted here, and leaves the
        // counter unchanged.
        notificationManager.cancelAll();
    }
}
