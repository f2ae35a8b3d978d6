// Stand-in for the Baidu Map SDK's Polyline (not served): keeps what its PolylineOptions gave.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    final int mWidth;
    final int mColor;
    final List<LatLng> mPoints;

    Polyline(int width, int color, List<LatLng> points) {
        mWidth = width;
        mColor = color;
        mPoints = points;
    }
}
