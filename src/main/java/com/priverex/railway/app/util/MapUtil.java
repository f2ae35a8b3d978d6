/*
 * Reverse geocoding through the Baidu map SDK with one static GeoCoder. getAddressByPoint destroys
 * any previous coder, creates a new one bound to the caller's listener and starts the search. The
 * coder lives until the next call or until coderDestroy releases it.
 */
package com.priverex.railway.app.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 百度地图检索
 */
public class MapUtil {

    private static GeoCoder mGeoCoder;

    /**
     * 根据经纬度检索地址 (逆地理编码), 结果回调 onGetReverseGeoCodeResult
     */
    public static void getAddressByPoint(LatLng latLng, OnGetGeoCoderResultListener listener) {
        // Because the coder is replaced rather than reused, a new listener never shares an
        // instance with an earlier one.
        coderDestroy();
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    public static void coderDestroy() {
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }
}
