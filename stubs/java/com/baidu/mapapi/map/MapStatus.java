// Stand-in for the Baidu Map SDK's MapStatus (not served): the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng mTarget;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        // 未设置的缩放级别 (NaN) 保持地图当前值
        public MapStatus build() {
            return new MapStatus(mTarget, Float.NaN);
        }
    }
}
