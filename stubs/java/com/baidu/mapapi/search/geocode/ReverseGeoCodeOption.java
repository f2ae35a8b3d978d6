// Stand-in for the Baidu search SDK's ReverseGeoCodeOption (not served): the point is not kept (no address is found).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
