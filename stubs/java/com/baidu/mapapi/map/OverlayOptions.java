// Stand-in for the Baidu Map SDK's OverlayOptions (not served): builds the overlay BaiduMap keeps.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
