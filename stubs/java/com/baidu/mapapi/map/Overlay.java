// Stand-in for the Baidu Map SDK's Overlay (not served): what BaiduMap.addOverlay keeps (a Marker or a Polyline).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
