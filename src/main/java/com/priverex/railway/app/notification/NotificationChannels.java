/*
 * Registers the app's notification channel. On Android 8.0 and later it creates one
 * high-importance channel whose id is IMPORTANCE.
 */
package com.priverex.railway.app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * @Description 通知渠道
 */
public class NotificationChannels {

    //重要消息渠道（Notifications中使用）
    public static final String IMPORTANCE = "importance";

    public static void createAllNotificationChannels(Context context) {
        // Notification channels exist only from API 26, so older devices skip this step and post
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(IMPORTANCE, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
