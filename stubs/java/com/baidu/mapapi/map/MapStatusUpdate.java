/*
 * STAND-IN for com.baidu.mapapi.map.MapStatusUpdate from the closed Baidu map SDK. Written for
 * this project from the app's calls: a change of the map's centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
