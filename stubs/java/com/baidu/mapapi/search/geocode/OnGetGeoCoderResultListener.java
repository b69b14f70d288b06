/*
 * STAND-IN for com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener from the closed Baidu
 * map SDK. Written for this project from the app's calls.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
