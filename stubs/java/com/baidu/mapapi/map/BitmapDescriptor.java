// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served): keeps the icon's resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
