/*
 * Holds app-wide settings (storage path, page size, refresh intervals, preference keys, track
 * types) and converts inspection status codes "1" to "5" to and from their Chinese labels. One of
 * the conversions also writes the label into a TextView and colors it red or green.
 */
package com.priverex.railway.app;

import android.os.Environment;
import android.widget.TextView;

import com.priverex.railway.app.util.EmptyUtil;

import java.io.File;

public class Constants {
    public static String QR_TAG = "TB$";
    /**
     * Built once when the class loads, from the external storage root plus "CYC" and a trailing
     * separator, so callers can append a file name directly.
     */
    public static String APK_PATH_DEFAULT = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "CYC" + File.separator;
    /**
     * Kept as text rather than a number, meaning 20 items per page.
     */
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
        public static final String STATUS_UNCHECKED = "1";
        public static final String STATUS_CHECKED = "2";
        public static final String STATUS_MISSED = "3";
        public static final String STATUS_ABNORMAL = "4";
        public static final String STATUS_HANDLED = "5";

        /**
         * Maps a label to its code by exact match, for example "漏检" gives "3"; a null or unknown
         * label keeps the initial empty result.
         */
        public static String getStatusCode(String status) {
            String result = "";
            if ("未巡检".equals(status)) {
                result = STATUS_UNCHECKED;
            } else if ("已巡检".equals(status)) {
                result = STATUS_CHECKED;
            } else if ("漏检".equals(status)) {
                result = STATUS_MISSED;
            } else if ("异常".equals(status)) {
                result = STATUS_ABNORMAL;
            } else if ("已处理".equals(status)) {
                result = STATUS_HANDLED;
            }
            return result;
        }

        /**
         * The reverse lookup of getStatusCode, for example "4" gives "异常".
         */
        public static String getStatusByCode(String status) {
            String result = "";
            if (STATUS_UNCHECKED.equals(status)) {
                result = "未巡检";
            } else if (STATUS_CHECKED.equals(status)) {
                result = "已巡检";
            } else if (STATUS_MISSED.equals(status)) {
                result = "漏检";
            } else if (STATUS_ABNORMAL.equals(status)) {
                result = "异常";
            } else if (STATUS_HANDLED.equals(status)) {
                result = "已处理";
            }
            return result;
        }

        /**
         * Needs a non-null textView and an initialised App.appContext. For code "2" the label
         * comes from resultStatus instead of the code itself.
         */
        public static String getStatusByCode(String status, String resultStatus, TextView textView) {
            String result = "";

            if (STATUS_UNCHECKED.equals(status)) {
                result = "未巡检";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS_CHECKED.equals(status)) {
                // "1" gives "正常" in green, "2" gives "异常" in red, and an empty value gives "已巡检"
                // in green. Any other value leaves the result empty and the color unchanged.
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

            } else if (STATUS_MISSED.equals(status)) {
                result = "漏检";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS_ABNORMAL.equals(status)) {
                result = "异常";
                textView.setTextColor(App.appContext.getColor(R.color.colorRed));
            } else if (STATUS_HANDLED.equals(status)) {
                result = "已处理";
                textView.setTextColor(App.appContext.getColor(R.color.colorGreen));
            }
            // The text is set even when no branch matched, so an unknown code clears the view.
            textView.setText(result);
            return result;
        }
    }
}
