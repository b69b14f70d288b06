/*
 * STAND-IN for com.baidu.mapapi.map.OverlayOptions from the closed Baidu map SDK. Written for this
 * project from the app's calls: what BaiduMap.addOverlay takes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    /** Makes the overlay that BaiduMap keeps and MapView draws. */
    abstract Overlay build(BaiduMap map);
}
