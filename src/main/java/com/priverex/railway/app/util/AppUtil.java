/*
 * Static helpers shared across screens. Number strings of the form value,unit or with a percent
 * sign are normalised, rounded into 0–100 progress or styled with a smaller grey unit. Other
 * helpers reformat server times and make image paths absolute. Dialing, update checks and web
 * pages go through the application context.
 */
package com.priverex.railway.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priverex.railway.app.App;
import com.priverex.railway.app.R;
import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.activity.WebViewActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class AppUtil {

    /**
     * 数值字符串：去掉单位（"数量,单位"）和 %，空或非数字返回 "0"
     */
    public static String dealNum(String num) {
        if (EmptyUtil.isEmpty(num)) {
            return "0";
        }
        try {
            // Only the part before the first comma is parsed, with percent signs removed;
            // stripTrailingZeros plus toPlainString turns "12.50,m3" into "12.5", while "100"
            // stays "100" rather than "1E+2".
            return new BigDecimal(num.split(",")[0].replace("%", "").trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String dealPercent(String percent) {
        return dealNum(percent) + "%";
    }

    /**
     * 百分比字符串转 0-100 的进度
     */
    public static int dealCircularProgress(String percent) {
        // Rounds half up, then clamps: "85.6%" gives 86, "120" gives 100 and "-5" gives 0.
        int progress = new BigDecimal(dealNum(percent)).setScale(0, RoundingMode.HALF_UP).intValue();
        return Math.max(0, Math.min(100, progress));
    }

    public static void setProgress(String percent, ProgressBar progressBar) {
        progressBar.setProgress(dealCircularProgress(percent));
    }

    /**
     * "数量,单位" 显示为数量加小号单位
     */
    public static CharSequence getSpannable(Context context, String value) {
        String[] arr = value.split(",");
        // "12.5,m3" becomes "12.5m³", with the 0.6-size grey spans covering just "m³"; without a
        // comma the unit is empty and the spans cover nothing.
        String unit = arr.length > 1 ? arr[1].replace("m3", "m³") : "";
        SpannableString spannable = new SpannableString(arr[0] + unit);
        spannable.setSpan(new RelativeSizeSpan(0.6f), arr[0].length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGrey)),
                arr[0].length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 图表横坐标名称每 4 个字换行
     */
    public static String getMoreLines(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append("\n");
            }
            builder.append(name.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 服务器时间转 yyyy-MM-dd
     */
    public static String switchTime(String time) {
        return switchTime(DateUtil.ONLY_DAY, time);
    }

    public static String switchTime(String pattern, String time) {
        Date date = DateUtil.parse(time);
        // Unparseable input is shown as received, and null becomes an empty string.
        return date == null ? (time == null ? "" : time) : DateUtil.format(date, pattern);
    }

    public static String switchDateTime(String time) {
        return switchTime(DateUtil.ALL_TIME, time);
    }

    /**
     * 与今天相差超过 30 天
     */
    public static boolean isOverflow30Day(String date) {
        Date result = DateUtil.parse(date);
        // The absolute difference means dates more than 30 days ahead count as well as those more
        // than 30 days back; 30L keeps the product, 2,592,000,000 ms, in long arithmetic because
        // it exceeds Integer.MAX_VALUE.
        return result != null && Math.abs(System.currentTimeMillis() - result.getTime()) > 30L * 24 * 60 * 60 * 1000;
    }

    /**
     * 图片地址：相对路径补全服务器地址
     */
    public static String getImageUrl(String path) {
        if (EmptyUtil.isEmpty(path)) {
            return "";
        }
        // Anything starting with http, including https, is taken as already absolute.
        if (path.startsWith("http")) {
            return path;
        }
        // A slash is added only when missing, so "img/a.png" and "/img/a.png" both become HOST
        // followed by "/img/a.png".
        return ApiConstants.HOST + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static void call(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the dialer is started from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /**
     * 服务器版本号大于当前版本时需要更新
     */
    public static boolean isUpdate(int serverVersionCode) {
        try {
            int versionCode = App.appContext.getPackageManager()
                    .getPackageInfo(App.appContext.getPackageName(), 0).versionCode;
            return serverVersionCode > versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no update is reported.
            return false;
        }
    }

    /**
     * 安全问题页面
     */
    public static void openSafeActivity(Context context) {
        openSafeActivity(context, "安全问题");
    }

    public static void openSafeActivity(Context context, String title) {
        WebViewActivity.open(context, title, ApiConstants.URL_SAFE_IN);
    }

    /**
     * 安全问题详情（从通知进入，使用 Application Context）
     */
    public static void openNewSafeDetailActivity(String title, String id, int type) {
        WebViewActivity.open(App.appContext, title,
                ApiConstants.URL_SAFE_PRE + "HeadNav/safeIssueDetail?id=" + id + "&type=" + type + "&headerHide=false");
    }
}
