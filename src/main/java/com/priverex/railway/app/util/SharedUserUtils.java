/*
 * Reads and writes values in the private preferences file "sp_user"; every call fetches the
 * SharedPreferences from the given Context.
 */
package com.priverex.railway.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUserUtils {

    private static final String SP_NAME = "sp_user";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getSp(context).getString(key, null);
    }

    /**
     * value 为 null 时删除
     */
    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, with no result to
        // check.
        getSp(context).edit().putString(key, value).apply();
    }
}
