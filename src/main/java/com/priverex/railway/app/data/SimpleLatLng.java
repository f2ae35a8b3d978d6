/*
 * Stores a longitude and a latitude and turns them into the map library's LatLng.
 */
package com.priverex.railway.app.data;

import com.baidu.mapapi.model.LatLng;

public class SimpleLatLng {

    private double mLongitude;
    private double mLatitude;
    public SimpleLatLng(double longitude, double latitude) {
        this.mLongitude = longitude;
        this.mLatitude = latitude;
    }

    /**
     * LatLng takes latitude first, so the stored order is swapped here.
     */
    public LatLng deal() {
        return new LatLng(mLatitude, mLongitude);
    }
}
