// Stand-in for the Baidu Map SDK's MapView (not served; the real one renders map tiles with native code):
// a plain View whose BaiduMap keeps what the app gives it. It draws no tiles, only a background for the
// map type, the polylines and the markers (dots), the map status target at the view's centre and the scale
// doubling with each zoom level (256 px = 360 degrees at zoom 0). A tap within 24dp of a marker is handed
// to the marker click listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    public void onDestroy() {
    }

    private float x(LatLng p) {
        double scale = 256 * Math.pow(2, mMap.mZoom) / 360;
        return (float) (getWidth() / 2.0 + (p.longitude - mMap.mTarget.longitude) * scale);
    }

    private float y(LatLng p) {
        double scale = 256 * Math.pow(2, mMap.mZoom) / 360 / Math.cos(Math.toRadians(mMap.mTarget.latitude));
        return (float) (getHeight() / 2.0 - (p.latitude - mMap.mTarget.latitude) * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMap.mMapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3B4A36 : 0xFFF3F1EC);
        float density = getResources().getDisplayMetrics().density;
        for (Overlay overlay : mMap.mOverlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(line.mWidth);
                mPaint.setColor(line.mColor);
                for (int i = 1; i < line.mPoints.size(); i++) {
                    LatLng a = line.mPoints.get(i - 1);
                    LatLng b = line.mPoints.get(i);
                    canvas.drawLine(x(a), y(a), x(b), y(b), mPaint);
                }
            } else {
                Marker marker = (Marker) overlay;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xFFE53935);
                canvas.drawCircle(x(marker.mPosition), y(marker.mPosition), 6 * density, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float radius = 24 * getResources().getDisplayMetrics().density;
            for (int i = mMap.mOverlays.size() - 1; i >= 0; i--) {
                Overlay overlay = mMap.mOverlays.get(i);
                if (overlay instanceof Marker && Math.hypot(x(((Marker) overlay).mPosition) - event.getX(),
                        y(((Marker) overlay).mPosition) - event.getY()) <= radius) {
                    for (BaiduMap.OnMarkerClickListener listener : new ArrayList<>(mMap.mMarkerClickListeners)) {
                        if (listener.onMarkerClick((Marker) overlay)) {
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return true;
    }
}
