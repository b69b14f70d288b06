/*
 * STAND-IN for com.baidu.mapapi.search.geocode.ReverseGeoCodeOption from the closed Baidu map SDK.
 * Written for this project from the app's calls: the point to look up.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption() {
    }

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
