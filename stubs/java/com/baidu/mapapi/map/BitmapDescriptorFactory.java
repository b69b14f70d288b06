/*
 * STAND-IN for com.baidu.mapapi.map.BitmapDescriptorFactory from the closed Baidu map SDK. Written
 * for this project from the app's calls.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** A marker image taken from a drawable resource id. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
