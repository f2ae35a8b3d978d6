// Stand-in for the Baidu Map SDK's MapStatus (not served): the map centre its Builder was given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    final LatLng mTarget;

    MapStatus(LatLng target) {
        mTarget = target;
    }

    public static class Builder {
        private LatLng mTarget;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget);
        }
    }
}
