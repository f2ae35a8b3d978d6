// Stand-in for the Baidu Map SDK's SDKInitializer (not served; the real one loads native code): does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
