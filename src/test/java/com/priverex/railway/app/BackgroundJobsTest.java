/*
 * Tests the two background services started at login. With an unread notice on the server,
 * MessageService posts one notification; its tap intent, run through NotificationService, opens
 * the notice page in WebViewActivity. With a GPS fix available, LocationService stores the phone
 * position in LoginManager and reports it, and the test reads that position back through the
 * server's person lookup. Services are built by hand from the intent the home screen started,
 * because Robolectric records service starts without running them.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;

import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.notification.NotificationService;
import com.priverex.railway.app.service.LocationService;
import com.priverex.railway.app.service.MessageService;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * 后台服务：消息服务发通知，点通知标为已读并打开通知的网页；定位服务记录并上报手机位置
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void unreadNoticeBecomesNotificationThatOpensItsPage() throws Exception {
        HomeActivity home = TestSupport.login("admin", "admin888");
        // getNextStartedService pops the first service the home screen started; for this account
        // it must be the message service.
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService, so the service is created and its start command
        // run here to make it fetch notices.
        Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(TestSupport.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1));
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("安全问题整改通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2标一工区塔吊附墙螺栓松动，立即停用整改。->安全问题",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // 点通知：NotificationService 标为已读后打开该问题的网页
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities(); // 首页的定位权限申请
        Robolectric.buildService(NotificationService.class, tap).create().startCommand(0, 1);
        // peek leaves the intent in the queue so that the next line can take it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent open = shadowOf(app).getNextStartedActivity();
        // The page is opened from a service rather than an activity, and Android requires such a
        // start to carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The captured intent is replayed into a new WebViewActivity to check the title and the
        // address it carries.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("消息详情", TestSupport.text(page, R.id.titleName));
        assertEquals("http://203.0.113.10:8020/#/HeadNav/safeIssueDetail?id=SF06&type=1&headerHide=false",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void locationServiceKeepsAndReportsThePhonePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission, the enabled provider and the last known fix are all set before login, so
        // the location service finds a position as soon as it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(111.9415, 28.9211));

        HomeActivity home = TestSupport.login("zhaolei", "cyc654321");
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Only create is run; the asserts right after it expect the position to be stored in
        // LoginManager by then.
        Robolectric.buildService(LocationService.class, started).create();
        assertEquals("111.9415", LoginManager.getInstance().getLng());
        assertEquals("28.9211", LoginManager.getInstance().getLat());
        // Reads the position back through the server's person lookup, which confirms that the
        // report reached the server and not only the local store.
        assertTrue(TestSupport.waitFor(() -> position().getLONGITUDE() == 111.9415));

        // 手机移动后，下一次上报（LOCATION_TIME 之后）送出新位置
        shadowOf(lm).simulateLocation(location(111.9420, 28.9215));
        // Runs pending main-looper work so the location update is delivered before the longitude
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are kept as strings of the double, which drops the trailing zero, so
        // 111.9420 reads as 111.942.
        assertEquals("111.942", LoginManager.getInstance().getLng());
        // Advances the fake clock by one report interval so that the next periodic report sends
        // the moved position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.LOCATION_TIME));
        assertTrue(TestSupport.waitFor(() -> position().getLATITUDE() == 28.9215));
    }

    private static Location location(double lng, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** 服务器上赵磊的位置（人员定位用的接口） */
    private static PersonItemBean position() {
        // blockingFirst waits for the first response; the first entry of its data list is taken as
        // the person's position.
        List<PersonItemBean> list = HttpClient.getInstance().getPeopleDetail("430124198301014514").blockingFirst().getData();
        return list.get(0);
    }
}
