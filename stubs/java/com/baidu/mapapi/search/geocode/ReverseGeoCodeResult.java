// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served): the stand-in geocoder only
// ever answers "no address found" (error RESULT_NOT_FOUND, no address).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public String getAddress() {
        return null;
    }
}
