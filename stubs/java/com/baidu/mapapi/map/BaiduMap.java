// Stand-in for the Baidu Map SDK's BaiduMap (not served): keeps the overlays, the map status (centre,
// zoom), the map type and the marker click listeners the app gives it; its MapView draws them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    final List<Overlay> mOverlays = new ArrayList<>();
    final List<OnMarkerClickListener> mMarkerClickListeners = new ArrayList<>();
    LatLng mTarget = new LatLng(39.915, 116.404);
    float mZoom = 12;
    int mMapType = MAP_TYPE_NORMAL;
    private final MapView mMapView;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void clear() {
        mOverlays.clear();
        mMapView.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        mOverlays.add(overlay);
        mMapView.invalidate();
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.mTarget != null) {
            mTarget = update.mTarget;
        }
        if (!Float.isNaN(update.mZoom)) {
            mZoom = update.mZoom;
        }
        mMapView.invalidate();
    }

    // 无动画: 直接生效
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(mTarget, mZoom);
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
        mMapView.invalidate();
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
