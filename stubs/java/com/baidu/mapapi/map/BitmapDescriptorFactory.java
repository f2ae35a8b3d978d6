// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (not served).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    /**
     * resId is ignored; the SDK loads that drawable.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
