// Stand-in for the Baidu Map SDK's BaiduMap (not served): keeps the overlays (markers, polylines), the map
// status (centre, zoom) as set, the map type and the marker click listeners the app gives it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    final List<Overlay> mOverlays = new ArrayList<>();
    final List<OnMarkerClickListener> mMarkerClickListeners = new ArrayList<>();
    LatLng mTarget;
    float mZoom = Float.NaN;
    int mMapType = MAP_TYPE_NORMAL;

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void clear() {
        mOverlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    // 未设置的中心 (null)、缩放级别 (NaN) 保持地图当前值
    public void setMapStatus(MapStatusUpdate update) {
        if (update.mTarget != null) {
            mTarget = update.mTarget;
        }
        if (!Float.isNaN(update.mZoom)) {
            mZoom = update.mZoom;
        }
    }

    // 无动画: 直接生效
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !mMarkerClickListeners.contains(listener)) {
            mMarkerClickListeners.add(listener);
        }
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListeners.remove(listener);
    }
}
