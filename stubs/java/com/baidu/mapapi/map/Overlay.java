// Stand-in for the Baidu Map SDK's Overlay (not served): what BaiduMap.addOverlay keeps and MapView draws.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
