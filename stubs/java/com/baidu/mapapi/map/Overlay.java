/*
 * STAND-IN for com.baidu.mapapi.map.Overlay from the closed Baidu map SDK. Written for this
 * project from the app's calls: one marker that BaiduMap.addOverlay returns.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Overlay {

    private final BaiduMap map;
    final LatLng position;
    final BitmapDescriptor icon;

    Overlay(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        this.map = map;
        this.position = position;
        this.icon = icon;
    }

    /** Takes this marker off the map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
