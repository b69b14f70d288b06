/*
 * STAND-IN for com.baidu.mapapi.search.geocode.GeoCodeResult from the closed Baidu map SDK.
 * Written for this project from the app's calls: the app only names the type (it never asks for
 * an address-to-point look-up), so it carries nothing.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {

    GeoCodeResult() {
    }
}
