/*
 * STAND-IN for com.baidu.location.LocationClientOption from the closed Baidu location SDK. Written
 * for this project from the app's calls. LocationClient uses openGps, priority and scanSpan; the
 * other settings ask the vendor's service for addresses, nearby places and a cache policy, which
 * the stand-in does not have, so they are kept only. Coordinates are reported as the device's
 * location service gives them, whatever setCoorType names.
 */
package com.baidu.location;

public class LocationClientOption {

    /** Try the network provider before GPS. */
    public static final int NetWorkFirst = 2;
    /** Try GPS before the network provider. */
    public static final int GpsFirst = 1;

    boolean openGps;
    String serviceName;
    String addrType;
    int scanSpan;
    int priority = NetWorkFirst;
    float poiDistance;
    int poiNumber;
    boolean poiExtraInfo;
    boolean cacheDisabled;
    String coorType;

    public LocationClientOption() {
    }

    /** Whether the GPS provider may be used. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    /** Milliseconds between reports; under 1000 means a single report after start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** NetWorkFirst or GpsFirst. */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPoiDistance(float poiDistance) {
        this.poiDistance = poiDistance;
    }

    public void setPoiNumber(int poiNumber) {
        this.poiNumber = poiNumber;
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
        this.poiExtraInfo = poiExtraInfo;
    }

    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
