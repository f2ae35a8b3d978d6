package com.priverex.railway.app;

import android.os.Environment;
import android.widget.TextView;

import com.priverex.railway.app.util.EmptyUtil;

import java.io.File;

public class Constants {
    public static String QR_TAG = "TB$";
    public static String APK_PATH_DEFAULT = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "CYC" + File.separator;
    public static final String PAGE_SIZE = "20";
    //获取轨迹时间间隔
    public static final int LOCATION_TIME = 5 * 60 * 1000;
    //消息列表刷新时间间隔
    public static final int MESSAGE_REFRESH_TIME = 60 * 1000;
    //用户信息
    public static String USER_TOKEN = "SP_KEY_USER_TOKEN";
    public static String USER_INFO = "SP_KEY_USER_INFO";
    public static String LANGUAGE_TYPE = "SP_KEY_LANGUAGE_TYPE";

    //轨迹类型
    public static class TrackType {
        public static final int PEOPLE = 1;
        public static final int CAR = 2;
    }


    //巡检状态
    public static class AiCheckStatus {
        public static final String STATUS_ALL = "";
        public static final String STATUS1 = "1";
        public static final String STATUS2 = "2";
        public static final String STATUS3 = "3";
        public static final String STATUS4 = "4";
        public static final String STATUS5 = "5";

        public static String getStatusCode(String status) {
            String result = "";
            if ("未巡检".equals(status)) {
                result = STATUS1;
            } else if ("已巡检".equals(status)) {
                result = STATUS2;
            } else if ("漏检".equals(status)) {
                result = STATUS3;
            } else if ("异常".equals(status)) {
                result = STATUS4;
            } else if ("已处理".equals(status)) {
                result = STATUS5;
            }
            return result;
        }

        public static String getStatusByCode(String status) {
            String result = "";
            if (STATUS1.equals(status)) {
                result = "未巡检";
            } else if (STATUS2.equals(status)) {
                result = "已巡检";
            } else if (STATUS3.equals(status)) {
                result = "漏检";
            } else if (STATUS4.equals(status)) {
                result = "异常";
            } else if (STATUS5.equals(status)) {
                result = "已处理";
            }
            return result;
        }

        public static String getStatusByCode(String status, String resultStatus, TextView textView) {
            String result = "";

            if (STATUS1.equals(status)) {
                result = "未巡检";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS2.equals(status)) {
                if ("1".equals(resultStatus)) {
                    result = "正常";
                    textView.setTextColor(App.appContext.getColor(R.color.colorGreen));
                } else if ("2".equals(resultStatus)) {
                    result = "异常";
                    textView.setTextColor(App.appContext.getColor(R.color.colorRed));
                } else if (EmptyUtil.isEmpty(resultStatus)) {
                    result = "已巡检";
                    textView.setTextColor(App.appContext.getColor(R.color.colorGreen));
                }

            } else if (STATUS3.equals(status)) {
                result = "漏检";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS4.equals(status)) {
                result = "异常";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS5.equals(status)) {
                result = "已处理";
                textView.setTextColor(App.appContext.getColor(R.color.colorGreen));
            }
            textView.setText(result);
            return result;
        }
    }
}
