/*
 * STAND-IN for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult from the closed Baidu map SDK.
 * Written for this project from the app's calls: the point that was looked up (there is no address
 * service behind the stand-in; see GeoCoder).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {

    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    /** The point the look-up was for. */
    public LatLng getLocation() {
        return location;
    }
}
