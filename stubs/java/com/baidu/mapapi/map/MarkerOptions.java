/*
 * STAND-IN for com.baidu.mapapi.map.MarkerOptions from the closed Baidu map SDK. Written for this
 * project from the app's calls: a marker at a point with an image.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay build(BaiduMap map) {
        if (position == null) {
            throw new IllegalStateException("marker position not set");
        }
        return new Overlay(map, position, icon);
    }
}
