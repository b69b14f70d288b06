/*
 * STAND-IN for com.baidu.mapapi.map.MapStatusUpdateFactory from the closed Baidu map SDK. Written
 * for this project from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Moves the map's centre to the point. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target);
    }
}
