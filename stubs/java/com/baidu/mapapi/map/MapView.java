// Stand-in for the Baidu Map SDK's MapView (not served; the real one renders map tiles with native code):
// a plain View holding the BaiduMap that keeps what the app gives it; it draws nothing and handles no touches.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Lifecycle calls do nothing here; the SDK's pause and release the map.
     */
    public void onDestroy() {
    }
}
