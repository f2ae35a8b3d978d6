/*
 * JSON serialization helpers; each call builds a new Gson instance.
 */
package com.priverex.railway.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 不转义 = + 等字符（base64 图片）
     */
    public static String gsonStringDisableEscaping(Object object) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
    }
}
