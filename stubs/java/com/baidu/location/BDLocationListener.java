/*
 * STAND-IN for com.baidu.location.BDLocationListener from the closed Baidu location SDK. Written
 * for this project from the app's calls: LocationClient hands each report to this listener on the
 * main thread.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
