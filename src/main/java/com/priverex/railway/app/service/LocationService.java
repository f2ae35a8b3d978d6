/*
 * Started service that keeps the phone's latest GPS fix in LoginManager and uploads it at
 * intervals. On creation it stores the last known fix, subscribes to GPS updates, and starts a
 * main-thread Handler loop that reports the stored position and reschedules itself every
 * Constants.LOCATION_TIME. The location callbacks and the reports share state only through
 * LoginManager's longitude and latitude. onDestroy stops both the loop and the GPS updates.
 */
package com.priverex.railway.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.HttpClient;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 定位服务：记录手机位置，每隔 Constants.LOCATION_TIME 上报一次
 */
public class LocationService extends Service {
    private static final String TAG = "LocationService";

    private LocationManager mLocationManager;
    /**
     * A Handler created with no Looper argument is tied to the thread that builds the service, so
     * the report loop runs on that thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Only onLocationChanged does anything; changes in provider status are ignored.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            reportLocation();
            // Rescheduling after each report keeps the loop alive even when reportLocation returns
            // early.
            mHandler.postDelayed(this, Constants.LOCATION_TIME);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        //启动前已申请定位权限（HomeActivity）
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getLastKnownLocation can return null, which saveLocation ignores, so reports are skipped
        // until a first fix arrives.
        saveLocation(mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        // A minimum distance of 0 means updates are limited by time only, using the same interval
        // as the reports.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Constants.LOCATION_TIME, 0, mLocationListener);
        // post with no delay makes the first report attempt happen right after creation.
        mHandler.post(mReportRunnable);
    }

    /**
     * 保存最新位置，供巡检等页面使用
     */
    private void saveLocation(Location location) {
        // A null location leaves the previously stored position unchanged.
        if (location != null) {
            // Coordinates are stored as String.valueOf text; for example, 116.4 becomes "116.4".
            LoginManager.getInstance().setLng(String.valueOf(location.getLongitude()));
            LoginManager.getInstance().setLat(String.valueOf(location.getLatitude()));
        }
    }

    /**
     * 上报手机位置
     */
    private void reportLocation() {
        LoginBean loginBean = LoginManager.getInstance().getUserInfo();
        String lng = LoginManager.getInstance().getLng();
        String lat = LoginManager.getInstance().getLat();
        // With no user or no stored position, this round is skipped and the loop simply tries
        // again at the next interval.
        if (EmptyUtil.isEmpty(loginBean) || EmptyUtil.isEmpty(lng) || EmptyUtil.isEmpty(lat)) {
            return;
        }
        // The request runs on the io scheduler and its callbacks on the main thread. lng and lat
        // are the values read above, so the log shows what was sent.
        HttpClient.getInstance().reportPhoneLocationInfo(loginBean.getCERTNUMBR(), lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SimpleResult>() {
                    @Override
                    protected void onHandleSuccess(SimpleResult result) {
                        LogUtil.d(TAG, "位置上报成功：" + lng + "," + lat);
                    }

                    @Override
                    protected void onHandleError(String message) {
                        LogUtil.e(TAG, "位置上报失败：" + message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the loop; otherwise the Handler would keep reposting
        // it after the service is gone.
        mHandler.removeCallbacks(mReportRunnable);
        // Stops GPS updates so the listener no longer writes positions after the service ends.
        mLocationManager.removeUpdates(mLocationListener);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is controlled only through start and
        // stop.
        return null;
    }
}
